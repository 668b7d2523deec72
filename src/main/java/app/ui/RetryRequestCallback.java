/*
 * Binds a RetouchPanelComponent as a Kotlin Function0 whose invoke calls the panel's onRetry and
 * returns Unit, for use as a function value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryRequestCallback extends FunctionReferenceBase implements Function0 {
    public RetryRequestCallback(RetouchPanelComponent panel) {
        super(0, panel, RetouchPanelComponent.class, "onRetry", "onRetry()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RetouchPanelComponent) this.receiver).onRetry();
        return Unit.INSTANCE;
    }
}
