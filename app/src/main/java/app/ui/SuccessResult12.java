/*
 * Result model holding one required numeric success value under the key "success", with a getter
 * and setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SuccessResult12 extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "success", required = true)
    Number getSuccess();

    @BridgeProperty(isGetter = false, keyPath = "success", required = true)
    void setSuccess(Number n);
}
