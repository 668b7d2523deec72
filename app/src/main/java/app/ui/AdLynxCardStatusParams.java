/*
 * Parameter model for adLynxCardStatus: each getter is bound by keyPath to one params key. status
 * is the only required key, and scene and containerKey are read as untyped objects.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface AdLynxCardStatusParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "containerKey",
            required = false
    )
    Object getContainerKey();

    @BridgeProperty(
            isGetter = true,
            keyPath = "scene",
            required = false
    )
    Object getScene();

    @BridgeProperty(
            isGetter = true,
            keyPath = "status",
            required = true
    )
    Number getStatus();
}
