/*
 * One-argument callback that reports its params through AssemHooks under the key
 * vprovider_provide_event, with null as the third argument, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProvideEventLambda extends LambdaBase implements Function1 {
    public ProvideEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        AssemHooks.INSTANCE.getClass();
        AssemHooks.reportEvent(it, "vprovider_provide_event", null);
        return Unit.INSTANCE;
    }
}
