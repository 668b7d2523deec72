/*
 * One-argument callback that passes its params to PerfStats2.report under the key
 * layer_trigger_assem_lifecycle_active_event, with null as the third argument, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerTriggerActiveEventLambda extends LambdaBase implements Function1 {
    public LayerTriggerActiveEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 data = (BaseParams2) object;
        PerfStats2.report(data, "layer_trigger_assem_lifecycle_active_event", null);
        return Unit.INSTANCE;
    }
}
