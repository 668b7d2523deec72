/*
 * Bridge result model carrying four required numeric values: appMemory, memoryAvailPercent,
 * totalMemory and memoryStatus. Each getter and setter pair is bound by its annotation to the same
 * keyPath, so renaming a key means changing both annotations. The keys also have to match the
 * results list declared on PipoMemoryMetricsMethod, which returns this type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface PipoMemoryMetricsResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "appMemory", required = true)
    Number getAppMemory();

    @BridgeProperty(isGetter = false, keyPath = "appMemory", required = true)
    void setAppMemory(Number v);

    @BridgeProperty(isGetter = true, keyPath = "memoryAvailPercent", required = true)
    Number getMemoryAvailPercent();

    @BridgeProperty(isGetter = false, keyPath = "memoryAvailPercent", required = true)
    void setMemoryAvailPercent(Number v);

    @BridgeProperty(isGetter = true, keyPath = "totalMemory", required = true)
    Number getTotalMemory();

    @BridgeProperty(isGetter = false, keyPath = "totalMemory", required = true)
    void setTotalMemory(Number v);

    @BridgeProperty(isGetter = true, keyPath = "memoryStatus", required = true)
    Number getMemoryStatus();

    @BridgeProperty(isGetter = false, keyPath = "memoryStatus", required = true)
    void setMemoryStatus(Number v);
}
