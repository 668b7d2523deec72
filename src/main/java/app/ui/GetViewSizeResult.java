package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * All three fields are required. The handler fills width and height in dp and scale with the
 * display density as a Float.
 */
@EmptyMarkerAnnotation2
public interface GetViewSizeResult extends XBaseResultModel {
    @BridgeFieldAnnotation(isGetter = true, keyPath = "height", required = true)
    Number getHeight();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "scale", required = true)
    Number getScale();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "width", required = true)
    Number getWidth();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "height", required = true)
    void setHeight(Number number);

    @BridgeFieldAnnotation(isGetter = false, keyPath = "scale", required = true)
    void setScale(Number number);

    @BridgeFieldAnnotation(isGetter = false, keyPath = "width", required = true)
    void setWidth(Number number);
}
