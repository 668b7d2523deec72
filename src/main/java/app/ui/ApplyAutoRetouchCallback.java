/*
 * Function reference that binds a RetouchPanelComponent and, when invoked with no arguments, calls
 * its onApplyAutoRetouchClicked and returns Unit, so the panel method can be passed wherever a
 * Kotlin Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyAutoRetouchCallback extends FunctionReferenceBase implements Function0 {
    public ApplyAutoRetouchCallback(RetouchPanelComponent panel) {
        super(0, panel, RetouchPanelComponent.class, "onApplyAutoRetouchClicked", "onApplyAutoRetouchClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RetouchPanelComponent) this.receiver).onApplyAutoRetouchClicked();
        return Unit.INSTANCE;
    }
}
