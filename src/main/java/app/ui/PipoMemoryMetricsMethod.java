/*
 * Declares the PipoGetMemoryMetrics bridge method, which takes no input params, has private access
 * and returns results under the four keys that PipoMemoryMetricsResult defines.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PipoMemoryMetricsMethod extends BaseBridgeMethod<ContainerParams, PipoMemoryMetricsResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = SingletonMaps.mapOf(new Pair<>("TicketID", "39015"));

    @BridgeMethod(name = "PipoGetMemoryMetrics", params = "", results = {"appMemory", "memoryAvailPercent", "totalMemory",
            "memoryStatus"})
    public final String name;

    public final AccessLevel access;

    /**
     * name must match the annotation's name string, because getName returns this field, not the
     * annotation.
     */
    public PipoMemoryMetricsMethod() {
        name = "PipoGetMemoryMetrics";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
