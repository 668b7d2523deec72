/*
 * Typed view of a removeLocalMsgData request with the same five keys as GetLocalMsgParam: three
 * required string identifiers and two optional string lists.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

/**
 * 删除本地消息参数
 */
@BridgeParamAnnotation
public interface RemoveLocalMsgParam extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "clientMsgId", required = true)
    String getClientMsgId();

    @BridgeProperty(isGetter = true, keyPath = "serverMsgId", required = true)
    String getServerMsgId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * Optional list; primitiveClassType marks its elements as String, and the request may leave it
     * out.
     */
    @BridgeProperty(isGetter = true, keyPath = "clientDBKeys", primitiveClassType = String.class, required = false)
    List<String> getClientDBKeys();

    @BridgeProperty(isGetter = true, keyPath = "clientRAMKeys", primitiveClassType = String.class, required = false)
    List<String> getClientRAMKeys();
}
