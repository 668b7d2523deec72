/*
 * Six-argument callback that refreshes the combined-SKU bottom bar's loading view, price view and
 * place-order label. The first argument supplies the context and the second is a flag. The third
 * is only checked for null, and the fourth is cast and unboxed, so a null there throws. The last
 * two arguments are unused.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.CombinedSkuOrderSubmitBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class CombinedSkuSubmitStateHandler extends LambdaBase implements SixArgFunction {
    public final CombinedSkuOrderSubmitBottomWidget widget;
    public final View loadingView;
    public final View priceView;

    public CombinedSkuSubmitStateHandler(CombinedSkuOrderSubmitBottomWidget combinedSkuOrderSubmitBottomWidget, View view, View priceView) {
        super(6);
        this.widget = combinedSkuOrderSubmitBottomWidget;
        this.loadingView = view;
        this.priceView = priceView;
    }

    @Override
    public final Object invoke(Object hostArg, Object flagArg, Object payloadArg, Object boolArg, Object fifthArg, Object sixthArg) {
        AssemHost assemHost = (AssemHost) hostArg;
        boolean booleanValue = ((Boolean) flagArg).booleanValue();
        ((Boolean) boolArg).booleanValue();
        // If any of the view model's loading, viewTracker or pageLoader flags is set, the whole
        // update is skipped and Unit is returned.
        if (!(widget.getOrderSubmitViewModel().loading || widget.getOrderSubmitViewModel().viewTracker || widget.getOrderSubmitViewModel().pageLoader)) {
            // The loading view is switched off here only when skeleton mode is disabled.
            if (!SubmitButtonSkeletonConfig.isSkeletonEnabled()) {
                widget.setLoadingState(loadingView, false);
            }
            widget.updatePriceState(priceView, true);
            Integer buttonStatus;
            // Default-label case: the flag is false and the button status is anything but 1, with
            // null counting as not 1. For example, status 0 with the flag false sets the label and
            // returns, provided the submit helper is idle.
            if (!booleanValue && ((buttonStatus = widget.getOrderSubmitViewModel().buttonStatus) == null || buttonStatus.intValue() != 1)) {
                // If the helper is processing, the check further down also fails, so the label
                // stays as it is.
                if (!widget.submitHelper.isProcessing()) {
                    TextView placeOrderButton = widget.getPlaceOrderButton();
                    if (placeOrderButton != null) {
                        Context context = assemHost.getContext();
                        // AbGate chooses between sg3 and sfy. Without a context the text is set to
                        // null, which leaves the label empty.
                        placeOrderButton.setText(context != null ? context.getString(AbGate.isEnabled() ? R.string.sg3 : R.string.sfy) : null);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Reached when the flag is true or the status is 1. The hvm label is set only when the
            // third argument is null, the helper is idle, and the bill info is missing or not a
            // supported version.
            if (!(payloadArg != null || widget.submitHelper.isProcessing())) {
                BillInfoData data = widget.getOrderSubmitViewModel().billInfo;
                if (data == null || !OrderSubmitBillKt.isSupportedVersion(data)) {
                    TextView placeOrderButton = widget.getPlaceOrderButton();
                    if (placeOrderButton != null) {
                        Context context = assemHost.getContext();
                        placeOrderButton.setText(context != null ? context.getString(R.string.hvm) : null);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
