package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * 设置本地消息结果
 */
@BridgeResultModelAnnotation
public interface SetLocalMsgResult extends XBaseResultModel {
}
