/*
 * Starts a one-time course purchase through a lazily created pay bridge. The log params name is
 * read twice: once parsed into a merchant account and once as the store URL for the billing
 * context, together with the current user's id. The request, a PayCallback2 and the activity from
 * the payment params then go to the bridge.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.userservice.UserService;

import java.lang.ref.WeakReference;

public final class CoursePayTask extends LoggedDataTask<CourseTemplateFetchData> {
    public final Lazy3 payBridge;

    public CoursePayTask(PaymentStage paymentStage) {
        super(CourseTemplateFetchData.class, paymentStage);
        this.payBridge = LazyFactory2.lazy(new IapServiceAltProvider());
    }

    @Override
    public void execute() {
        LogParams2 logParams2 = this.logParams;
        // A missing log params object or name becomes an empty string before parsing.
        String logMap = logParams2 != null ? logParams2.name : null;
        if (logMap == null) {
            logMap = "";
        }
        MerchantAccount parseMerchantAccount = ProductInfoParser.parseMerchantAccount(logMap);
        LogParams2 logParams22 = this.logParams;
        // The same name value is reused here as the store URL.
        String storeUrl = logParams22 != null ? logParams22.name : null;
        if (storeUrl == null) {
            storeUrl = "";
        }
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        String appId = "YOUR_MERCHANT_ID";
        BillingContext billingContext = BillingContextFactory.create(storeUrl, String.valueOf(currentUserId));
        IapRequestParams iapRequestParams = new IapRequestParams(appId, true, parseMerchantAccount, billingContext);
        PayCallback2 payCallback2 = new PayCallback2(this);
        PayBridge payBridge = (PayBridge) this.payBridge.getValue();

        BasePaymentParams payParams = this.paymentParams;
        // If the params or the activity are gone, pay receives a null activity; this method does
        // not stop early.
        WeakReference<Activity> activityRef = payParams != null ? payParams.activityRef : null;
        Activity targetActivity;
        if (activityRef != null) {
            targetActivity = (Activity) activityRef.get();
        } else {
            targetActivity = null;
        }
        payBridge.pay(targetActivity, iapRequestParams, payCallback2, null);
    }
}
