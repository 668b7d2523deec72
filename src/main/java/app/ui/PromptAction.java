/*
 * Click action for the subscription prompt's buy button, run as a no-argument Kotlin function. It
 * does nothing while a payment is in progress, as tracked by payingState. When the product details
 * are not loaded yet, it shows a toast, starts loading them and logs a buy click with
 * button_status 1. Otherwise it logs the prompt click, sets payingState to true and starts the
 * subscription purchase with a PaymentResultCallback. That callback later clears payingState and
 * may dismiss the sheet stored in sheetHolder. A second buy click is logged with button_status 0.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.PickYourAdPlanPage;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.ProductInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptAction extends LambdaBase implements Function0 {
    public final Activity activity;
    public final ProductInfo productInfo;
    public final TrialState trialState;
    public final int sourceType;
    public final ObjectRef<TuxSheet> sheetHolder;
    public final DismissCallback2 dismissCallback;
    public final BooleanRef resultFlag;

    public PromptAction(Activity activity, ProductInfo productInfo, TrialState trialState, int sourceType, ObjectRef<TuxSheet> sheetHolder, DismissCallback2 dismissCallback, BooleanRef resultFlag) {
        // Arity 0 matches the Function0 contract; invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.productInfo = productInfo;
        this.trialState = trialState;
        this.sourceType = sourceType;
        this.sheetHolder = sheetHolder;
        this.dismissCallback = dismissCallback;
        this.resultFlag = resultFlag;
    }

    @Override
    public Object invoke() {
        MutableValueState<Boolean> payingState = (MutableValueState<Boolean>) SubscriptionNotificationPrompt.payingState;
        // This guard keeps repeated taps from starting a second purchase while one is running.
        if (!payingState.getValue().booleanValue()) {
            MutableLiveData<IapProductDetail> productDetailLiveData = SubscriptionNotificationPrompt.productDetail;
            IapProductDetail productDetail = productDetailLiveData.getValue();
            // A null value means the product details have not arrived yet, so this tap triggers a
            // load instead of a purchase.
            if (productDetail == null) {
                HostActivity host = ActivityResolver2.findHostActivity(activity);
                // When no host activity can be resolved, the toast is skipped but the load and the
                // event still happen.
                if (host != null) {
                    ToastBuilder3 toast = new ToastBuilder3(host);
                    toast.setText(com.ss.android.ugc.tiktok.lite.R.string.ozn);
                    toast.show();
                }
                // With a null productInfo, both the merchant id and the product info are passed as
                // null. The result is written into the same LiveData that the next tap reads.
                MerchantHelper.loadProductDetail(productInfo != null ? productInfo.getMerchantId() : null, productInfo, productDetailLiveData, 1);
                EventParams3 eventParamsBuilder = new EventParams3();
                eventParamsBuilder.putInt(1, "enter_from");
                eventParamsBuilder.putInt(1, "button_status");
                EventLogger13.trackEventAll("tt_plus_click_buy", eventParamsBuilder.params);
            } else {
                EventParams3 eventParamsBuilder2 = new EventParams3();
                eventParamsBuilder2.putInt(trialState.toMobType(), "prompt_type");
                eventParamsBuilder2.putInt(1, "click_value");
                EventLogger13.trackEventAll("click_subscription_prompt", eventParamsBuilder2.params);
                // Set before the purchase starts, so taps arriving meanwhile hit the guard above.
                // The PaymentResultCallback resets it on either outcome.
                payingState.setValue(true);
                // Stays null unless a subscription is cached and it has a pick-your-ad-plan page.
                // In that case it takes that page's continue-pay setting.
                Boolean continuePay = null;
                AdFreeSubscription subscription = SubscriptionNotificationPrompt.adFreeSubscription;
                if (subscription != null) {
                    PickYourAdPlanPage pickYourAdPlanPage = subscription.getPickYourAdPlanPage();
                    if (pickYourAdPlanPage != null) {
                        continuePay = pickYourAdPlanPage.isContinuePay();
                    }
                }
                // The product detail is read from the LiveData again here. payingState is also
                // passed, so the purchase flow can update the same state.
                MerchantHelper.startSubscription(Integer.valueOf(sourceType), activity, productInfo, productDetailLiveData.getValue(), productInfo != null ? productInfo.getPricePointId() : null, SubscriptionNotificationPrompt.subscriptionVM, continuePay, new PaymentResultCallback(sheetHolder, activity, dismissCallback, resultFlag), null, null, SubscriptionNotificationPrompt.payingState);
                EventParams3 eventParamsBuilder3 = new EventParams3();
                eventParamsBuilder3.putInt(1, "enter_from");
                eventParamsBuilder3.putInt(0, "button_status");
                EventLogger13.trackEventAll("tt_plus_click_buy", eventParamsBuilder3.params);
            }
        }
        // Always returns Unit, whether or not a purchase or a load was started.
        return Unit.INSTANCE;
    }
}
