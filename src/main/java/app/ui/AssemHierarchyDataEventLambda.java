/*
 * One-argument callback that reports its params through AssemHooks under the key
 * assem_hierarchy_data_create_event, passing null as the third argument, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemHierarchyDataEventLambda extends LambdaBase implements Function1 {
    public AssemHierarchyDataEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        AssemHooks.INSTANCE.getClass();
        AssemHooks.reportEvent(it, "assem_hierarchy_data_create_event", null);
        return Unit.INSTANCE;
    }
}
