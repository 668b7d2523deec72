/*
 * Describes the x.captureWebView parameters as annotated getters that the bridge fills from the
 * call's keys. Only width and height are marked required. Every getter returns a boxed type, so an
 * optional field the caller leaves out reads as null, and the handler replaces it with a default.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface CaptureWebViewParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "format", required = false)
    Number getFormat();

    @BridgeModelField(isGetter = true, keyPath = "height", required = true)
    Number getHeight();

    @BridgeModelField(isGetter = true, keyPath = "left", required = false)
    Number getLeft();

    @BridgeModelField(isGetter = true, keyPath = "saveToAlbum", required = false)
    Boolean getSaveToAlbum();

    @BridgeModelField(isGetter = true, keyPath = "top", required = false)
    Number getTop();

    @BridgeModelField(isGetter = true, keyPath = "useOpenGl", required = false)
    Boolean getUseOpenGl();

    @BridgeModelField(isGetter = true, keyPath = "width", required = true)
    Number getWidth();
}
