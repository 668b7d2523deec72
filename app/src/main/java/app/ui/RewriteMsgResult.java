package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * 重写消息数据结果
 */
@BridgeResultModelAnnotation
public interface RewriteMsgResult extends XBaseResultModel {
}
