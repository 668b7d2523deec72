/*
 * Bridge result model with four optional properties: is_success, canReceiveReward, error_code and
 * error_msg. Each has a getter and a setter bound to the same key path.
 * ShortcutMissionRewardMethod.toResultJson reads all four getters into JSON under those same keys,
 * so renaming a key here also means renaming it there.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ShortcutMissionRewardResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "canReceiveReward", required = false)
    Boolean getCanReceiveReward();

    @BridgeProperty(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeProperty(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = true, keyPath = "is_success", required = false)
    Boolean isSuccess();

    @BridgeProperty(isGetter = false, keyPath = "canReceiveReward", required = false)
    void setCanReceiveReward(Boolean canReceiveReward);

    @BridgeProperty(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number errorCode);

    @BridgeProperty(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String errorMsg);

    @BridgeProperty(isGetter = false, keyPath = "is_success", required = false)
    void setSuccess(Boolean success);
}
