/*
 * Parameter model with one optional numeric status, read from the params key "status".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface AdLynxStickerStatusParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "status",
            required = false
    )
    Number getStatus();
}
