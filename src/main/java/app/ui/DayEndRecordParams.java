/*
 * Describes the day-end record bridge input: an optional dayEndTime string and a required type,
 * limited to get or startRecord.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface DayEndRecordParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "dayEndTime", required = false)
    String getDayEndTime();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "type", required = true)
    @BridgeEnumOption(option = {"get", "startRecord"})
    String getType();
}
