/*
 * Runs when the exit animation ends. It dismisses the window, records the exit with the animation
 * flag and source, then moves the window's lifecycle to DESTROYED.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAnimationEndAction
        extends BaseLambda implements Function0 {
    public final AlveVexAssemWindow popupWindow;
    public final boolean animated;
    public final String source;

    public ExitAnimationEndAction(AlveVexAssemWindow window, boolean z, String str) {
        super(0);
        this.popupWindow = window;
        this.animated = z;
        this.source = str;
    }

    @Override
    public final Object invoke() {
        Logger4.info("AlveVexPopupWindow_Exit", "Exit onAnimationEnd");
        this.popupWindow.dismiss();
        PopupStateManager.INSTANCE.recordExit(this.popupWindow.popupWindow, this.animated, this.source);
        // DESTROYED is set last, after the dismissal and the exit record.
        this.popupWindow.setLifecycleState(Lifecycle.State.DESTROYED);
        return Unit.INSTANCE;
    }
}
