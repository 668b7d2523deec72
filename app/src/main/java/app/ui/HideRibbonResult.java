/*
 * Bridge result model with one required Boolean under the key is_success, which HideRibbonMethod
 * always sets to true.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface HideRibbonResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeProperty(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean bool);
}
