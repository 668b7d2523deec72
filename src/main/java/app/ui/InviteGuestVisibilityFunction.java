/*
 * Function reference that forwards a Boolean to the bound widget's onVisibilityChange and returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewInviteGuestWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteGuestVisibilityFunction extends FunctionReferenceBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing requires a non-null Boolean argument.
        boolean visible = (Boolean) obj;
        ((PreviewInviteGuestWidget) this.receiver).onVisibilityChange(visible);
        return Unit.INSTANCE;
    }

    public InviteGuestVisibilityFunction(Object widget) {
        // Passes arity 1, the bound widget as receiver, and the target method's name and
        // signature.
        super(1, widget, PreviewInviteGuestWidget.class, "onVisibilityChange", "onVisibilityChange(Z)V", 0);
    }
}
