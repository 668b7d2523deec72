/*
 * Keeps the state of a suspended pull call on the range-message use case and re-enters it on
 * resume, between trace markers. Its fields carry pull's data across a suspension, such as the
 * direction, range, sync state, response and paging counters.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageRange;
import com.bytedance.im.core.proto.MessagesInConversationWithRangeResponseBody;

@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgbyconvrange.GetMsgByConvWithRangeUseCase", f = "GetMsgByConvWithRangeUseCase.kt", m = "pull", l = {110, 133})
public final class PullMessagesContinuation2 extends SuspendContinuationImpl {
    public Object conversationId;
    public MessageDirection direction;
    public MessageRange messageRange;
    public MessageSyncState syncState;
    public long timestamp;
    public Object request;
    public Object callback;
    public Object rangeKey;
    public Object rangeInfo;
    public Object result;
    public int offset;
    public int pageIndex;
    public int label;
    public MessagesInConversationWithRangeResponseBody response;
    public Object messages;
    public int stateFlags;
    public final ConversationRangeMessageUseCase useCase;

    public PullMessagesContinuation2(ConversationRangeMessageUseCase conversationRangeMessageUseCase, SuspendCallback<? super PullMessagesContinuation2> continuation) {
        super(continuation);
        this.useCase = conversationRangeMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger_2.begin("GetMsgByConvWithRangeUseCase@9cf0.pull$1");
        this.result = obj;
        // Sets the top bit of stateFlags and keeps the rest before re-entering pull.
        this.stateFlags |= Integer.MIN_VALUE;
        // Every value argument is a zero or null placeholder, so pull reads its working state from
        // this object. Whatever pull returns is passed back unchanged.
        Object pull = this.useCase.pull(0, null, 0L, 0, null, null, this);
        TraceLogger_2.end("GetMsgByConvWithRangeUseCase@9cf0.pull$1");
        return pull;
    }
}
