/*
 * Result model with one boxed Boolean under the is_success key, read by isSuccess and written by
 * setSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface MinisPublishEventResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeModelField(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean success);
}
