/*
 * Callback that shows a holder's badge only when the data carries refund info and both its
 * extension-refund eligibility flag and its instructions flag are true. In every other case it
 * hides the badge.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.RefundInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefundExtensionHandlerA extends Lambda implements Function1 {
    public final PackageDowngradeHolder holder;

    public RefundExtensionHandlerA(PackageDowngradeHolder item) {
        super(1);
        this.holder = item;
    }

     @Override
     public final Object invoke(Object argument){
        RefundInfo info = ((UiDataWithTips) argument).refundInfo;
        // For example, eligible true with instructions false, or refund info that is null, both
        // take the hiding branch.
        if (info != null && info.eligibleForExtensionRefund && info.showExtensionRefundInstructions) {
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
