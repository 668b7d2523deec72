/*
 * Parameter model for the game partnership bridge call, mapping each JSON key to a getter. type,
 * keyPath and dataType are required. type is limited to GET, SET or EVENT, and dataType to
 * ORIGINAL or COMMON. cardID, eventParams and value may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface GamePartnershipParams extends XBaseParamModel {
    @BridgeParamInfo(isGetter = true, keyPath = "cardID", required = false)
    String getCardID();

    @BridgeEnumOption(option = {"ORIGINAL", "COMMON"})
    @BridgeParamInfo(isEnum = true, isGetter = true, keyPath = "dataType", required = true)
    String getDataType();

    @BridgeParamInfo(isGetter = true, keyPath = "eventParams", required = false)
    String getEventParams();

    @BridgeParamInfo(isGetter = true, keyPath = "keyPath", required = true)
    String getKeyPath();

    @BridgeEnumOption(option = {"GET", "SET", "EVENT"})
    @BridgeParamInfo(isEnum = true, isGetter = true, keyPath = "type", required = true)
    String getType();

    @BridgeParamInfo(isGetter = true, keyPath = "value", required = false)
    String getValue();
}
