/*
 * Callback that shows a holder's badge when the data's refund info is present and its
 * show-instructions flag is set, and hides the badge otherwise. Eligibility is not checked here.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.RefundInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefundInstructionHandlerA extends Lambda implements Function1 {
    public final PackageCompactHolder holder;

    public RefundInstructionHandlerA(PackageCompactHolder item) {
        super(1);
        this.holder = item;
    }

     @Override
     public final Object invoke(Object argument){
        RefundInfo refundInfo = ((UiDataWithTips) argument).refundInfo;
        // Null refund info counts as no instructions, so the badge is hidden rather than left in
        // its previous state.
        if (refundInfo != null && refundInfo.showExtensionRefundInstructions) {
            ScalableTextView2 badgeView2 = holder.badgeView;
            if (badgeView2 != null) {
                LiveUtilsKt.setVisible(badgeView2);
            }
        } else {
            ScalableTextView2 badgeView3 = holder.badgeView;
            if (badgeView3 != null) {
                LiveUtilsKt.setGone(badgeView3);
            }
        }
        return Unit.INSTANCE;
     }
}
