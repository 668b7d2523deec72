/*
 * Status callback for the paid-event mask widget. On PAY_SUCCESS it clears and hides the avatar,
 * then hides the widget; any other status does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventMaskWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayResultHideAction extends LambdaBase implements Function1 {
    public final LivePaidEventMaskWidget widget;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (obj == PaidEventStatus.PAY_SUCCESS) {
            // The avatar field is read and null-checked again before each use.
            AvatarView6 avatarView6 = this.widget.avatarView;
            if (avatarView6 != null) {
                ViewUtils5.setImageDrawable(avatarView6, null);
            }
            AvatarView6 avatarView62 = this.widget.avatarView;
            if (avatarView62 != null) {
                // 8 is View.GONE, so the avatar also gives up its layout space.
                ViewUtils5.setVisibility(avatarView62, 8);
            }
            this.widget.hide();
        }
        return Unit.INSTANCE;
    }

    public PayResultHideAction(LivePaidEventMaskWidget widget) {
        super(1);
        this.widget = widget;
    }
}
