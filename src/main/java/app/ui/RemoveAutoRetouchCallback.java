/*
 * No-argument function bound to a RetouchPanelComponent that calls its onRemoveAutoRetouchClicked
 * and returns Unit, letting the panel method be passed as a Kotlin Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAutoRetouchCallback extends FunctionReferenceBase implements Function0 {
    public RemoveAutoRetouchCallback(RetouchPanelComponent panel) {
        super(0, panel, RetouchPanelComponent.class, "onRemoveAutoRetouchClicked", "onRemoveAutoRetouchClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RetouchPanelComponent) this.receiver).onRemoveAutoRetouchClicked();
        return Unit.INSTANCE;
    }
}
