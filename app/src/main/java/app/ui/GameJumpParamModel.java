/*
 * Describes the inputs of the gameJumpToApp bridge call as getter-only properties bound to key
 * paths by their annotations. Every key is marked not required, so a maintainer adding a field
 * must decide separately whether callers may omit it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GameJumpParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "anchorID", required = false)
    String getAnchorID();

    @BridgeProperty(isGetter = true, keyPath = "appID", required = false)
    String getAppID();

    @BridgeProperty(isGetter = true, keyPath = "audienceUID", required = false)
    String getAudienceUID();

    @BridgeProperty(isGetter = true, keyPath = "deeplink", required = false)
    String getDeeplink();

    @BridgeProperty(isGetter = true, keyPath = "gameID", required = false)
    String getGameID();

    @BridgeProperty(isGetter = true, keyPath = "gameName", required = false)
    String getGameName();

    /**
     * The key path starts with an underscore and differs from the getter name; the annotation, not
     * the method name, binds the key, so renaming the getter leaves "_jsb_secure_dataflow_id"
     * unchanged.
     */
    @BridgeProperty(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
    String getJsbSecureDataflowId();

    /**
     * jumpType is the only input typed as Number rather than String, so readers must convert it to
     * the numeric kind they need.
     */
    @BridgeProperty(isGetter = true, keyPath = "jumpType", required = false)
    Number getJumpType();

    @BridgeProperty(isGetter = true, keyPath = "packageName", required = false)
    String getPackageName();

    @BridgeProperty(isGetter = true, keyPath = "roomID", required = false)
    String getRoomID();

    @BridgeProperty(isGetter = true, keyPath = "taskID", required = false)
    String getTaskID();

    @BridgeProperty(isGetter = true, keyPath = "url", required = false)
    String getUrl();
}
