/*
 * Result model that carries the required msgList key as MessageModel2 items; InvokeTrackingBlock
 * reads the list size to log msg_list_count when a call succeeds.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@EmptyMarkerAnnotation2
public interface MessageListResult2 extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "msgList", nestedClassType = MessageModel2.class, required = true)
    List<MessageModel2> getMsgList();

    @BridgeProperty(isGetter = false, keyPath = "msgList", nestedClassType = MessageModel2.class, required = true)
    void setMsgList(List<? extends MessageModel2> list);
}
