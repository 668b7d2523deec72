/*
 * One-argument callback that reports its params through AssemHooks under the key
 * assem_assemble_container_init_event, with null as the third argument, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemContainerInitEventLambda extends LambdaBase implements Function1 {
    public AssemContainerInitEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        // Only dereferences INSTANCE, so a null singleton throws here. The static reportEvent call
        // that follows does not need the instance.
        AssemHooks.INSTANCE.getClass();
        AssemHooks.reportEvent(it, "assem_assemble_container_init_event", null);
        return Unit.INSTANCE;
    }
}
