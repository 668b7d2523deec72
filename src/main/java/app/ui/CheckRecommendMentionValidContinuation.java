/*
 * Continuation object for the recommend data source's checkMentionValid suspend function. When
 * resumed it saves the incoming value in result, sets the sign bit of resultState and calls
 * checkMentionValid(null, this) again. Trace markers wrap the call, and its return value is
 * returned unchanged to the code that resumed it.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputComponent$buildMentionListComponent$recommendDateSource$1", f = "AICreationInputComponent.kt", l = 331, m = "checkMentionValid")
public final class CheckRecommendMentionValidContinuation extends SuspendContinuationImpl {
    public final MentionDataSource2 source;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationInputComponent@8873.buildMentionListComponent$recommendDateSource$1$checkMentionValid$1");
        this.result = obj;
        // Only the sign bit is added; any other bits already in resultState are kept.
        this.resultState |= Integer.MIN_VALUE;
        // Passing this object lets the data source pick up from the state saved on this frame.
        Object checkRecommendMentionValid = this.source.checkMentionValid(null, this);
        TraceLogger.end("AICreationInputComponent@8873.buildMentionListComponent$recommendDateSource$1$checkMentionValid$1");
        return checkRecommendMentionValid;
    }

    public CheckRecommendMentionValidContinuation(MentionDataSource2 mentionDataSource2, Continuation<? super CheckRecommendMentionValidContinuation> continuation) {
        super(continuation);
        this.source = mentionDataSource2;
    }
}
