/*
 * Each invocation returns the result of ExecutorsHook.newSingleScheduledExecutor(); it takes no
 * input.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProcessNameSupplier extends LambdaBase
        implements Function0 {

    public ProcessNameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ExecutorsHook.newSingleScheduledExecutor();
    }

}
