/*
 * Continuation object for the recommend data source's requestRecommendData suspend function. Each
 * resumption stores the incoming value, sets the top bit of resultState and calls
 * requestRecommendData(0, null, this) again. Trace calls bracket the re-entry, and its return
 * value is passed back unchanged.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputComponent$buildMentionListComponent$recommendDateSource$1", f = "AICreationInputComponent.kt", l = 326, m = "requestRecommendData")
public final class RequestRecommendDataContinuation extends SuspendContinuationImpl {
    public final MentionDataSource2 source;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationInputComponent@8873.buildMentionListComponent$recommendDateSource$1$requestRecommendData$1");
        this.result = obj;
        // Setting the sign bit keeps the existing lower bits of resultState.
        this.resultState |= Integer.MIN_VALUE;
        // This frame is passed as the continuation, so the data source resumes from the state
        // saved here.
        Object recommendData = this.source.requestRecommendData(0, null, this);
        TraceLogger.end("AICreationInputComponent@8873.buildMentionListComponent$recommendDateSource$1$requestRecommendData$1");
        return recommendData;
    }

    public RequestRecommendDataContinuation(MentionDataSource2 mentionDataSource2, Continuation<? super RequestRecommendDataContinuation> continuation) {
        super(continuation);
        this.source = mentionDataSource2;
    }
}
