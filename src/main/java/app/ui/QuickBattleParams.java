/*
 * Input model for quickBattleBuildConnection, with each getter bound to a keyPath. actionType,
 * autoMatchEntrance, extra and scene are marked required, while autoMatchScene and poolID are
 * optional. Numeric values are typed as Number, so callers convert them with whichever Number
 * accessor they need.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface QuickBattleParams extends XBaseParamModel {
    @ModelProperty(isGetter = true, keyPath = "actionType", required = true)
    String getActionType();

    @ModelProperty(isGetter = true, keyPath = "autoMatchEntrance", required = true)
    Number getAutoMatchEntrance();

    @ModelProperty(isGetter = true, keyPath = "autoMatchScene", required = false)
    Number getAutoMatchScene();

    @ModelProperty(isGetter = true, keyPath = "extra", required = true)
    Map<String, Object> getExtra();

    @ModelProperty(isGetter = true, keyPath = "poolID", required = false)
    String getPoolID();

    @ModelProperty(isGetter = true, keyPath = "scene", required = true)
    Number getScene();
}
