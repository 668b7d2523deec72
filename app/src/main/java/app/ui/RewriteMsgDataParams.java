/*
 * Describes the bridge request for rewriting a message's raw data. It has three required
 * identifying strings (server id, client id and conversation id) and an optional rawData value,
 * which may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface RewriteMsgDataParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "serverMsgId"
    )
    String getServerMsgId();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "clientMsgId"
    )
    String getClientMsgId();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "conversationId"
    )
    String getConversationId();

    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "rawData"
    )
    String getRawData();
}
