/*
 * Bridge parameter model for pinUpgradeMessage, where target_message_id is required and
 * _jsb_secure_dataflow_id is optional and may be null. CheckMessagePinnedMethod reads only the
 * target id and parses it as a long.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface PinUpgradeMessageParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
    String getJsbSecureDataflowId();

    @BridgeProperty(isGetter = true, keyPath = "target_message_id", required = true)
    String getTargetMessageId();
}
