/*
 * Declares the parameters a billboard bridge call carries. The annotation on each getter maps it
 * to a key in the incoming payload, and all six keys are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface BillboardParams extends XBaseParamModel {
    /**
     * Enum-typed, with allowed values 0 to 3; containerType below allows 0 to 2.
     */
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "actionType", required = true)
    @BridgeEnumOptions(option = {0, 1, 2, 3})
    Number getActionType();

    @BridgeProperty(isGetter = true, keyPath = "billboard", required = true)
    String getBillboard();

    @BridgeProperty(isGetter = true, keyPath = "bornTimeMs", required = true)
    Number getBornTimeMs();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "containerType", required = true)
    @BridgeEnumOptions(option = {0, 1, 2})
    Number getContainerType();

    @BridgeProperty(isGetter = true, keyPath = "daInfo", required = true)
    Map<String, Object> getDaInfo();

    @BridgeProperty(isGetter = true, keyPath = "needClear", required = true)
    boolean getNeedClear();
}
