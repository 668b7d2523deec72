/*
 * Six-argument callback that updates the standard bottom bar's loading view, price view and
 * place-order label. The first argument supplies the context and the second is a flag. The third
 * is only checked for null, and the fourth is cast and unboxed, so a null there throws. The last
 * two arguments are unused. Nothing changes while the view model's loading, viewTracker or
 * pageLoader flag is set.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class OrderSubmitStateHandler extends LambdaBase implements SixArgFunction {
    public final OrderSubmitBottomAssemWidget widget;
    public final View loadingView;
    public final View priceView;

    public OrderSubmitStateHandler(OrderSubmitBottomAssemWidget orderSubmitBottomAssemWidget, View view, View priceView) {
        super(6);
        this.widget = orderSubmitBottomAssemWidget;
        this.loadingView = view;
        this.priceView = priceView;
    }

    @Override
    public Object invoke(Object hostArg, Object flagArg, Object payloadArg, Object boolArg, Object fifthArg, Object sixthArg) {
        AssemHost assemHost = (AssemHost) hostArg;
        boolean booleanValue = ((Boolean) flagArg).booleanValue();
        ((Boolean) boolArg).booleanValue();
        if (!(widget.getOrderSubmitVM().loading || widget.getOrderSubmitVM().viewTracker || widget.getOrderSubmitVM().pageLoader)) {
            // The loading view is turned off here only when skeleton mode is disabled.
            if (!SubmitButtonSkeletonConfig.isSkeletonEnabled()) {
                widget.setLoading(loadingView, false);
            }
            widget.refreshButtonState(priceView, true);
            Integer buttonStatus;
            // Default-label case: the flag is false and the status is null or anything but 1. For
            // example, status 2 with an idle helper sets the label, shows the total price, lays it
            // out with false, and returns.
            if (!booleanValue && ((buttonStatus = widget.getOrderSubmitVM().buttonStatus) == null || buttonStatus.intValue() != 1)) {
                // If the helper is processing, the check further down fails too, so nothing more
                // changes.
                if (!widget.orderSubmitHelper.isProcessing()) {
                    // Requires loadingView to contain a TextView with id pzw. The label is sg3 or
                    // sfy depending on AbGate, or null when there is no context.
                    TextView textView = (TextView) loadingView.findViewById(R.id.pzw);
                    Context context = assemHost.getContext();
                    textView.setText(context != null ? context.getString(AbGate.isEnabled() ? R.string.sg3 : R.string.sfy) : null);
                    TuxTextView totalPriceView = widget.getTotalPriceView();
                    if (totalPriceView != null) {
                        // Passes 0, which is the value of View.VISIBLE.
                        ViewUtils5.setVisibility(0, totalPriceView);
                    }
                    widget.layoutTotalPrice(false);
                    return Unit.INSTANCE;
                }
            }
            // Reached when the flag is true or the status is 1. The hvm label is set only when the
            // third argument is null, the helper is idle, and the bill info is missing or not a
            // supported version.
            if (!(payloadArg != null || widget.orderSubmitHelper.isProcessing())) {
                BillInfoData data = widget.getOrderSubmitVM().billInfo;
                if (data == null || !OrderSubmitBillKt.isSupportedVersion(data)) {
                    TextView textView2 = (TextView) loadingView.findViewById(R.id.pzw);
                    Context context2 = assemHost.getContext();
                    textView2.setText(context2 != null ? context2.getString(R.string.hvm) : null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
