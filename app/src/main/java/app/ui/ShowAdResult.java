/*
 * Describes the bridge result of showing an ad as error code, message, sub-code and the required
 * success flag, each bound to a JSON key. AdSelectResultCallback fills it through ModelFactory,
 * and RewardedVideoAdShowHandler.buildResultJson turns it back into JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShowAdResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeProperty(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();

    /**
     * The success flag is the only required key, so a result that sets just this flag and error
     * code 0 is complete.
     */
    @BridgeProperty(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeProperty(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @BridgeProperty(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String errorMsg);

    @BridgeProperty(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number number);

    @BridgeProperty(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean success);
}
