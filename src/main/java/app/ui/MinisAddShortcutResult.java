/*
 * Result model for minis.addShortcut, mapping is_success, error_code and error_msg to annotated
 * getter and setter pairs. FeedJsonBridge.toErrorJson reads the getters to build the callback
 * JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface MinisAddShortcutResult extends XBaseResultModel {
    @BridgeKeyPath(
            keyPath = "is_success",
            isGetter = true,
            required = false
    )
    Boolean isSuccess();

    @BridgeKeyPath(
            keyPath = "error_code",
            isGetter = true,
            required = false
    )
    Number getErrorCode();

    @BridgeKeyPath(
            keyPath = "error_msg",
            isGetter = true,
            required = false
    )
    String getErrorMsg();

    /**
     * Every key in this model is optional, so a result with no success flag set still satisfies
     * it.
     */
    @BridgeKeyPath(
            keyPath = "is_success",
            isGetter = false,
            required = false
    )
    void setSuccess(Boolean value);

    @BridgeKeyPath(
            keyPath = "error_code",
            isGetter = false,
            required = false
    )
    void setErrorCode(Number value);

    @BridgeKeyPath(
            keyPath = "error_msg",
            isGetter = false,
            required = false
    )
    void setErrorMsg(String value);
}
