/*
 * One-argument callback that reports its params through AssemHooks under the key
 * assem_reused_init_host, passing null as the third argument, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemReusedInitHostEventLambda extends LambdaBase implements Function1 {
    public AssemReusedInitHostEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        AssemHooks.INSTANCE.getClass();
        AssemHooks.reportEvent(it, "assem_reused_init_host", null);
        return Unit.INSTANCE;
    }
}
