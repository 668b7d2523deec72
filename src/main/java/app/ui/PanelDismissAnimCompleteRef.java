/*
 * Acts as AutoPickRootScene.onPanelDismissAnimComplete and runs when the panel dismiss animation
 * ends. If the scene's pendingHide flag is set, it clears the flag, logs, and hides all panels.
 * Otherwise it only logs that the callback was ignored, so a stale callback changes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelDismissAnimCompleteRef extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        AutoPickRootScene scene = (AutoPickRootScene) receiver;
        if (scene.pendingHide) {
            // The flag is cleared before hiding, so a repeated callback only logs.
            scene.pendingHide = false;
            Logger6.log(LogChannel.DEBUG, "AutoPickRootScene",
                    "[AutoPickTrace][CloseAnim] dismiss anim complete -> hide panel + root GONE");
            scene.hideAllPanels();
        } else {
            Logger6.log(LogChannel.DEBUG, "AutoPickRootScene",
                    "[AutoPickTrace][CloseAnim] dismiss callback ignored (mode changed)");
        }
        return Unit.INSTANCE;
    }

    public PanelDismissAnimCompleteRef(Object receiver) {
        super(0, receiver, AutoPickRootScene.class, "onPanelDismissAnimComplete",
                "onPanelDismissAnimComplete()V", 0);
    }
}
