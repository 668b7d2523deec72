/*
 * Keeps the state of a suspended processWorkItem call on the gap resolver and re-enters it on
 * resume, inside begin and end trace markers. The conversation, state, summary and work item
 * fields hold values across the suspension.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.im.core.internal.messagegap.resolve.GapMergingResolveMessageInConvGapWorkManager", f = "GapMergingResolveMessageInConvGapWorkManager.kt", m = "processWorkItem", l = {175, 188})
public final class ProcessWorkItemContinuation extends SuspendContinuationImpl {
    public Conversation3 conversation;
    public GapResolverState state;
    public ConversationSummary summary;
    public Object result;
    public ConversationUpdate workItem;
    public int stateFlags;
    public final MessageGapResolver2 resolver;

    public ProcessWorkItemContinuation(MessageGapResolver2 messageGapResolver2, SuspendCallback<? super ProcessWorkItemContinuation> continuation) {
        super(continuation);
        this.resolver = messageGapResolver2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger_2.begin("GapMergingResolveMessageInConvGapWorkManager@3cda.processWorkItem$1");
        this.result = obj;
        // Sets the top bit of stateFlags and keeps the lower bits before the call re-enters.
        this.stateFlags |= Integer.MIN_VALUE;
        // The only value argument is null, so the resumed call works from this object; its result
        // is returned unchanged.
        Object processedItem = this.resolver.processWorkItem(null, this);
        TraceLogger_2.end("GapMergingResolveMessageInConvGapWorkManager@3cda.processWorkItem$1");
        return processedItem;
    }
}
