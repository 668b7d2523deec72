/*
 * Result model for minis.clearStorage, exposing is_success, error_code and error_msg through
 * annotated accessor pairs. ItemCallback.toErrorJson reads these accessors when building the
 * callback JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface MinisClearStorageResult extends XBaseResultModel {
    @BridgeKeyPath(
            keyPath = "is_success",
            isGetter = true,
            required = true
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
     * is_success is required, and MinisClearStorageHandler sets it on both its failure and success
     * paths.
     */
    @BridgeKeyPath(
            keyPath = "is_success",
            isGetter = false,
            required = true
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
