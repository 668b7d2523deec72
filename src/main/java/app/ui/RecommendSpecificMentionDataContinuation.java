/*
 * Continuation object for the recommend data source's getSpecificMentionData suspend function. On
 * each resumption it records the delivered value, sets the top bit of resultState and calls
 * getSpecificMentionData(null, this) again. Trace markers wrap the call, whose return value, a
 * result or a suspension signal, goes straight back to the caller.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputComponent$buildMentionListComponent$recommendDateSource$1", f = "AICreationInputComponent.kt", l = 337, m = "getSpecificMentionData")
public final class RecommendSpecificMentionDataContinuation extends SuspendContinuationImpl {
    public final MentionDataSource2 source;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationInputComponent@8873.buildMentionListComponent$recommendDateSource$1$getSpecificMentionData$1");
        this.result = obj;
        // Only the sign bit is set; the other bits of resultState stay as they were.
        this.resultState |= Integer.MIN_VALUE;
        // The data source is fixed at construction, so every resumption calls the same instance.
        Object recommendSpecificMentionData = this.source.getSpecificMentionData(null, this);
        TraceLogger.end("AICreationInputComponent@8873.buildMentionListComponent$recommendDateSource$1$getSpecificMentionData$1");
        return recommendSpecificMentionData;
    }

    public RecommendSpecificMentionDataContinuation(MentionDataSource2 mentionDataSource2, Continuation<? super RecommendSpecificMentionDataContinuation> continuation) {
        super(continuation);
        this.source = mentionDataSource2;
    }
}
