/*
 * Describes the bridge request for fetching server data about one chat message. It carries four
 * required keys: the server id, the client id and the conversation id as strings, plus a free-form
 * map of request parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface RequestServerMsgParams extends XBaseParamModel {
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
            required = true,
            keyPath = "requestParams"
    )
    Map<String, Object> getRequestParams();
}
