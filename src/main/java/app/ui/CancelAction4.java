/*
 * Kotlin function reference that binds CollageEditPanel.onCancel as a no-argument function; each
 * invoke calls onCancel on the stored panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAction4 extends FunctionReferenceBase implements Function0 {
    public CancelAction4(CollageEditPanel collageEditPanel) {
        super(0, collageEditPanel, CollageEditPanel.class, "onCancel", "onCancel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CollageEditPanel) this.receiver).onCancel();
        return Unit.INSTANCE;
    }
}
