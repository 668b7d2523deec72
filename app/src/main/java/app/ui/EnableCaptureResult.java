/*
 * Bridge result model with one required Boolean under the key is_success, which
 * EnableCaptureMethod sets true or false.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface EnableCaptureResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeProperty(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean bool);
}
