/*
 * Result model for multiTabSubContainerSize carrying width and height as required numbers; each
 * getter and setter pair maps to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface MultiTabSubContainerSizeResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "height", required = true)
    Number getHeight();

    @BridgeProperty(isGetter = true, keyPath = "width", required = true)
    Number getWidth();

    @BridgeProperty(isGetter = false, keyPath = "height", required = true)
    void setHeight(Number height);

    @BridgeProperty(isGetter = false, keyPath = "width", required = true)
    void setWidth(Number width);
}
