/*
 * No-argument function bound to one AutoPickLoadingComponent: each invoke calls that component's
 * handleRetry and returns Unit, so the retry can be passed wherever a Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryInvoker extends FunctionReferenceBase implements Function0 {
    public RetryInvoker(AutoPickLoadingComponent autoPickLoadingComponent) {
        super(0, autoPickLoadingComponent, AutoPickLoadingComponent.class, "handleRetry", "handleRetry()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AutoPickLoadingComponent) this.receiver).handleRetry();
        return Unit.INSTANCE;
    }
}
