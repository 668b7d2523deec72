/*
 * Typed view of a setLocalMsgData request: three required string identifiers plus two optional
 * maps that carry the data to store.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/**
 * 设置本地消息数据参数
 */
@BridgeParamAnnotation
public interface SetLocalMsgParam extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "clientMsgId", required = true)
    String getClientMsgId();

    @BridgeProperty(isGetter = true, keyPath = "serverMsgId", required = true)
    String getServerMsgId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * Optional map with no primitiveClassType, unlike the key lists in the get and remove params.
     */
    @BridgeProperty(isGetter = true, keyPath = "clientDBData", required = false)
    Map<String, Object> getClientDBData();

    @BridgeProperty(isGetter = true, keyPath = "clientRAMData", required = false)
    Map<String, Object> getClientRAMData();
}
