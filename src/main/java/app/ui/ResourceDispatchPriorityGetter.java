/*
 * Function0 that forwards to ResourceDispatchPriorityConfig.value, so
 * ResourceDispatchPriorityHolder can expose the same map typed as Map<String, Double>.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceDispatchPriorityGetter extends FunctionReference2 implements Function0 {
    public ResourceDispatchPriorityGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ResourceDispatchPriorityConfig.value.getValue();
    }
}
