/*
 * Completion wrapper that logs a pigeon_jsb_invoke_end event before passing each failure or
 * success on to the wrapped block. PigeonBridgeUtils.invokeWithContainer creates it with the
 * call's ids and start time, so the logged duration covers the whole call up to its completion.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

/**
 * Wraps a completion block and reports the end of a pigeon bridge call before delegating.
 */
public final class InvokeTrackingBlock implements CompletionBlock {

    public final BaseBridgeMethod6<?, ?> bridge;
    public final String tenantId;
    public final String containerId;
    /**
     * Wall-clock milliseconds taken at invoke start; logInvokeEnd subtracts this from the current
     * time to get the duration.
     */
    public final long startTime;
    public final String conversationId;
    public final CompletionBlock delegate;

    public InvokeTrackingBlock(BaseBridgeMethod6 bridgeMethod, String str, String str2, long startTime, String str3, CompletionBlock completionBlock) {
        this.bridge = bridgeMethod;
        this.tenantId = str;
        this.containerId = str2;
        this.startTime = startTime;
        this.conversationId = str3;
        this.delegate = completionBlock;
    }

    @Override
    public final void onFailure(int i, String str, XBaseResultModel xBaseResultModel) {
        // A failure logs the given code with no message id and a zero list count, then passes on
        // unchanged.
        PigeonBridgeUtils.logInvokeEnd(this.bridge, this.tenantId, this.containerId, this.startTime, this.conversationId, i, null, null);
        this.delegate.onFailure(i, str, xBaseResultModel);
    }

    @Override
    public final void onRawSuccess(XBaseResultModel xBaseResultModel) {
        // Raw successes are passed on without logging.
        this.delegate.onRawSuccess(xBaseResultModel);
    }

    @Override
    public final void onSuccess(XBaseResultModel xBaseResultModel, String str) {
        String msgId = null;
        Integer num;
        // Only list results contribute a count, and a null list also logs as 0.
        if (xBaseResultModel instanceof MessageListResult2) {
            List<MessageModel2> msgList = ((MessageListResult2) xBaseResultModel).getMsgList();
            num = msgList != null ? Integer.valueOf(msgList.size()) : null;
        } else {
            num = null;
        }
        if (xBaseResultModel instanceof SendMessageResult) {
            SentMessageModel sentMessage = ((SendMessageResult) xBaseResultModel).getMsg();
            if (sentMessage != null) {
                msgId = sentMessage.getMsgId();
            }
        }
        // A local-send result reports its uuid in place of any server message id. For example, a
        // SendMessageResult whose msg id is 42 logs 42, while a SendLocalMessageResult logs its
        // uuid.
        String reportedId = xBaseResultModel instanceof SendLocalMessageResult ? ((SendLocalMessageResult) xBaseResultModel).getUuid() : msgId;
        PigeonBridgeUtils.logInvokeEnd(bridge, tenantId, containerId, startTime, conversationId, 1, reportedId, num);
        delegate.onSuccess(xBaseResultModel, str);
    }
}
