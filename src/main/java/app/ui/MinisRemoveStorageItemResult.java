/*
 * Result model for minis.removeStorageItem, mapping is_success, error_code and error_msg to
 * annotated accessors. ItemHolder22.toErrorJson reads these accessors for the callback JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface MinisRemoveStorageItemResult extends XBaseResultModel {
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
     * is_success is required, and MinisRemoveStorageItemHandler sets it on each of its three
     * outcomes.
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
