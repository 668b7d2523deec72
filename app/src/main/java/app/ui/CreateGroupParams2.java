/*
 * Read-only parameter model for a group-creation bridge call, where every property is a getter
 * mapped to a payload key and there are no setters. Four keys are required (bizLine, bizScene,
 * enterFrom, enterMethod); the rest are optional and use boxed or reference types that can hold
 * null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;
import java.util.Map;

@BridgeParamAnnotation
public interface CreateGroupParams2 extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "bizLine", required = true)
    String getBizLine();

    @BridgeProperty(isGetter = true, keyPath = "bizScene", required = true)
    String getBizScene();

    @BridgeProperty(isGetter = true, keyPath = "confirmButtonText", required = false)
    String getConfirmButtonText();

    /**
     * primitiveClassType names the list element type, because generic arguments are erased at
     * runtime; headerList and stickyTopUidList declare it the same way.
     */
    @BridgeProperty(isGetter = true, keyPath = "defaultSelectedIdList", primitiveClassType = String.class, required = false)
    List<String> getDefaultSelectedIdList();

    @BridgeProperty(isGetter = true, keyPath = "enterChatRoomAfterCreatedSuccess", required = false)
    Boolean getEnterChatRoomAfterCreatedSuccess();

    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "enterMethod", required = true)
    String getEnterMethod();

    /**
     * extraETParams is a free-form map with Object values, so each value must be cast by whoever
     * reads it.
     */
    @BridgeProperty(isGetter = true, keyPath = "extraETParams", required = false)
    Map<String, Object> getExtraETParams();

    @BridgeProperty(isGetter = true, keyPath = "groupType", required = false)
    String getGroupType();

    @BridgeProperty(isGetter = true, keyPath = "headerList", primitiveClassType = String.class, required = false)
    List<String> getHeaderList();

    @BridgeProperty(isGetter = true, keyPath = "showActiveStatus", required = false)
    Boolean getShowActiveStatus();

    @BridgeProperty(isGetter = true, keyPath = "stickyTopText", required = false)
    String getStickyTopText();

    @BridgeProperty(isGetter = true, keyPath = "stickyTopUidList", primitiveClassType = String.class, required = false)
    List<String> getStickyTopUidList();

    /**
     * This getter is named isFullScreen instead of following the get prefix, and its key path
     * keeps the same name.
     */
    @BridgeProperty(isGetter = true, keyPath = "isFullScreen", required = false)
    Boolean isFullScreen();
}
