/*
 * One-argument callback that reports its params through AssemHooks under the key
 * assem_create_instance_performance, passing null as the third argument, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemCreateInstanceEventLambda extends LambdaBase implements Function1 {
    public AssemCreateInstanceEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        AssemHooks.INSTANCE.getClass();
        AssemHooks.reportEvent(it, "assem_create_instance_performance", null);
        return Unit.INSTANCE;
    }
}
