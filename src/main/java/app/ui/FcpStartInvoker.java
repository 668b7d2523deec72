/*
 * A two-argument callback that ignores the trigger type and passes the context provider to a newly
 * created ChangeApplier on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FcpStartInvoker extends BaseLambda implements Function2 {
    public FcpStartInvoker() {
        super(2);
    }

    @Override
    public final Object invoke(Object contextProvider, Object triggerType) {
        return new ChangeApplier().invoke(contextProvider);
    }
}
