/*
 * Kotlin function reference that binds CollageEditPanel.onEnterAnimatorEnd as a no-argument
 * function; each invoke calls it on the stored panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterEndAction extends FunctionReferenceBase implements Function0 {
    public EnterEndAction(CollageEditPanel collageEditPanel) {
        super(0, collageEditPanel, CollageEditPanel.class, "onEnterAnimatorEnd", "onEnterAnimatorEnd()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CollageEditPanel) this.receiver).onEnterAnimatorEnd();
        return Unit.INSTANCE;
    }
}
