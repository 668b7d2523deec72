/*
 * Result model whose required "data" string is written through the setter and read through the
 * getter; the handler sets it to the looked-up value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface NativeItemResult extends XBaseResultModel {
    @BridgeProperty(
        isGetter = true,
        keyPath = "data",
        required = true
    )
    String getData();

    @BridgeProperty(
        isGetter = false,
        keyPath = "data",
        required = true
    )
    void setData(String data);
}
