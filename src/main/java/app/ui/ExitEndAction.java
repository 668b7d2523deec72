/*
 * Kotlin function reference that binds CollageEditPanel.onExitAnimatorEnd as a no-argument
 * function; each invoke calls it on the stored panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitEndAction extends FunctionReferenceBase implements Function0 {
    public ExitEndAction(CollageEditPanel collageEditPanel) {
        super(0, collageEditPanel, CollageEditPanel.class, "onExitAnimatorEnd", "onExitAnimatorEnd()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CollageEditPanel) this.receiver).onExitAnimatorEnd();
        return Unit.INSTANCE;
    }
}
