/*
 * Result model whose single optional property frontendData has a getter and a setter; the handler
 * stores a JSON object there.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetAdFrontendDataResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "frontendData", required = false)
    Object getFrontendData();

    @BridgeProperty(isGetter = false, keyPath = "frontendData", required = false)
    void setFrontendData(Object frontendData);
}
