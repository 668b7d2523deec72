/*
 * One-argument callback that reports its params through AssemHooks under the key
 * vprovider_bind_event, passing null as the third argument, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProviderBindEventLambda extends LambdaBase implements Function1 {
    public ProviderBindEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        AssemHooks.INSTANCE.getClass();
        AssemHooks.reportEvent(it, "vprovider_bind_event", null);
        return Unit.INSTANCE;
    }
}
