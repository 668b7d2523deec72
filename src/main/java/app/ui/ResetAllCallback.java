/*
 * Binds a RetouchPanelComponent as a Kotlin Function0 whose invoke calls its resetAll and returns
 * Unit, for callers that expect a function value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAllCallback extends FunctionReferenceBase implements Function0 {
    public ResetAllCallback(RetouchPanelComponent panel) {
        super(0, panel, RetouchPanelComponent.class, "resetAll", "resetAll()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RetouchPanelComponent) this.receiver).resetAll();
        return Unit.INSTANCE;
    }
}
