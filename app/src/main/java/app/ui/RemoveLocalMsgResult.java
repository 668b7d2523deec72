package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * 删除本地消息结果
 */
@BridgeResultModelAnnotation
public interface RemoveLocalMsgResult extends XBaseResultModel {
}
