/*
 * Supplies a log message on demand, putting the stored cost time after a fixed prefix, so 42 gives
 * "container_update_cost_time>>> 42".
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContainerUpdateCostLog extends Lambda implements Function0 {
    public final long costTime;

    public ContainerUpdateCostLog(long costTime) {
        super(0);
        this.costTime = costTime;
    }

    @Override
    public final java.lang.Object invoke() {
        return "container_update_cost_time>>> " + this.costTime;
    }
}
