/*
 * Result model with three required numbers, width, height and scale, each with a getter and a
 * setter under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetViewSizeResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "height", required = true)
    Number getHeight();

    @BridgeProperty(isGetter = true, keyPath = "scale", required = true)
    Number getScale();

    @BridgeProperty(isGetter = true, keyPath = "width", required = true)
    Number getWidth();

    /**
     * GetViewSizeMethod fills width and height as whole dp values and scale as a float density.
     */
    @BridgeProperty(isGetter = false, keyPath = "height", required = true)
    void setHeight(Number number);

    @BridgeProperty(isGetter = false, keyPath = "scale", required = true)
    void setScale(Number number);

    @BridgeProperty(isGetter = false, keyPath = "width", required = true)
    void setWidth(Number number);
}
