/*
 * Result model for getLocalMsgData holding two optional maps; each getter and setter pair shares
 * one keyPath, so a value that is set is stored under the same key the getter reads.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

/**
 * 获取本地消息数据结果
 */
@BridgeResultModelAnnotation
public interface GetLocalMsgResult extends XBaseResultModel {

    @BridgeProperty(keyPath = "clientDBData", required = false, isGetter = true)
    Map<String, Object> getClientDBData();

    /**
     * Accepts maps of any value subtype, which is wider than the getter's Object map.
     */
    @BridgeProperty(keyPath = "clientDBData", required = false, isGetter = false)
    void setClientDBData(Map<String, ? extends Object> value);

    @BridgeProperty(keyPath = "clientRAMData", required = false, isGetter = true)
    Map<String , Object> getClientRAMData();

    @BridgeProperty(keyPath = "clientRAMData", required = false, isGetter = false)
    void setClientRAMData(Map<String , ? extends Object> value);
}
