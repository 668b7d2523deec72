/*
 * Typed view of the input to the createGroupChat bridge call, where each getter reads the JSON key
 * named in its BridgeProperty keyPath. bizLine, bizScene, enterFrom and enterMethod are marked
 * required. The other keys are optional, and CreateGroupChatHandler treats them as possibly null
 * and falls back to defaults.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;
import java.util.Map;

@ParamModelMarker
public interface CreateGroupChatParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "bizLine", required = true)
    String getBizLine();

    @BridgeProperty(isGetter = true, keyPath = "bizScene", required = true)
    String getBizScene();

    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "enterMethod", required = true)
    String getEnterMethod();

    @BridgeProperty(isGetter = true, keyPath = "extraETParams", required = false)
    Map<String, Object> getExtraETParams();

    @BridgeProperty(isGetter = true, keyPath = "extraMap", required = false)
    Map<String, Object> getExtraMap();

    @BridgeProperty(isGetter = true, keyPath = "groupType", required = false)
    String getGroupType();

    @BridgeProperty(isGetter = true, keyPath = "name", required = false)
    String getName();

    /**
     * primitiveClassType declares that the list elements are strings.
     */
    @BridgeProperty(isGetter = true, keyPath = "uidList", primitiveClassType = String.class, required = false)
    List<String> getUidList();

    @BridgeProperty(isGetter = true, keyPath = "uniqueId", required = false)
    String getUniqueId();
}
