package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Only status is required. scene and containerKey are untyped and optional.
 */
@ParamModelMarker
public interface AdLynxCardStatusParams extends XBaseParamModel {
    @BridgeParamField(
            isGetter = true,
            keyPath = "containerKey",
            required = false
    )
    Object getContainerKey();

    @BridgeParamField(
            isGetter = true,
            keyPath = "scene",
            required = false
    )
    Object getScene();

    @BridgeParamField(
            isGetter = true,
            keyPath = "status",
            required = true
    )
    Number getStatus();
}
