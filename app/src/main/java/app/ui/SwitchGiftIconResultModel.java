/*
 * Bridge result interface with one required "errCode" key, exposed through a getter and a setter
 * that share the same keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SwitchGiftIconResultModel extends XBaseResultModel {
    @BridgeProperty(
        keyPath = "errCode",
        isGetter = true,
        required = true
    )
    Number getErrCode();

    @BridgeProperty(
        keyPath = "errCode",
        isGetter = false,
        required = true
    )
    void setErrCode(Number errCode);

}
