/*
 * Describes the parameters of an auto-match bridge call as annotated getters, each bound by
 * keyPath to a key of the incoming payload; AutoMatchOperation reads all six to build its request.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface AutoMatchParamModel2 extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "actionType", required = true)
    String getActionType();

    @BridgeProperty(isGetter = true, keyPath = "autoMatchEntrance", required = true)
    Number getAutoMatchEntrance();

    /**
     * One of two optional keys, with poolID; the caller may leave it out.
     */
    @BridgeProperty(isGetter = true, keyPath = "autoMatchScene", required = false)
    Number getAutoMatchScene();

    @BridgeProperty(isGetter = true, keyPath = "extra", required = true)
    Map<String, Object> getExtra();

    @BridgeProperty(isGetter = true, keyPath = "poolID", required = false)
    String getPoolID();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    Number getScene();
}
