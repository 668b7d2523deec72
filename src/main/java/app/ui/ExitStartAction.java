/*
 * Kotlin function reference that binds CollageEditPanel.onExitAnimatorStart as a no-argument
 * function; each invoke calls it on the stored panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitStartAction extends FunctionReferenceBase implements Function0 {
    public ExitStartAction(CollageEditPanel collageEditPanel) {
        super(0, collageEditPanel, CollageEditPanel.class, "onExitAnimatorStart", "onExitAnimatorStart()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CollageEditPanel) this.receiver).onExitAnimatorStart();
        return Unit.INSTANCE;
    }
}
