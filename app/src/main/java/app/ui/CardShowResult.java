/*
 * Bridge result model with one required isSuccess key, read by isSuccess and written by
 * setSuccess, both bound to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface CardShowResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "isSuccess", required = true)
    Boolean isSuccess();

    @BridgeProperty(isGetter = false, keyPath = "isSuccess", required = true)
    void setSuccess(Boolean flag);
}
