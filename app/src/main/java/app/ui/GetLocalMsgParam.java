/*
 * Typed view of a getLocalMsgData request: three required string identifiers and two optional
 * string-list key selectors, each getter bound to its request key through keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

/**
 * 获取本地消息数据参数
 */
@BridgeParamAnnotation
public interface GetLocalMsgParam extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "clientMsgId", required = true)
    String getClientMsgId();

    @BridgeProperty(isGetter = true, keyPath = "serverMsgId", required = true)
    String getServerMsgId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * Optional, so the request may omit it; primitiveClassType declares the list elements as
     * String.
     */
    @BridgeProperty(isGetter = true, keyPath = "clientDBKeys", primitiveClassType = String.class, required = false)
    List<String> getClientDBKeys();

    @BridgeProperty(isGetter = true, keyPath = "clientRAMKeys", primitiveClassType = String.class, required = false)
    List<String> getClientRAMKeys();
}
