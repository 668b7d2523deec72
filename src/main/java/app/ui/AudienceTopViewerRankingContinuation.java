/*
 * Resumes the repository's top viewer fetch after a suspension: it stores the incoming value in
 * data, marks label, and calls the fetch again with itself, so the fetch picks up its saved step
 * and state from here.
 */
package app.ui;

@ContinuationMetadata(c="com.bytedance.android.livesdk.rank.impl.data.repository.AudienceRankingEntranceRepositoryImpl", f="AudienceRankingEntranceRepositoryImpl.kt", l=39, m="fetchTopViewerRankingData")
public final class AudienceTopViewerRankingContinuation
extends SuspendContinuationImpl {
    public Object data;
    public int label;
    /**
     * Holds a record across suspension points; nothing in this class writes it.
     */
    public TopViewerRankingRecord topViewerRecord;
    public final AudienceRankingEntranceRepositoryImpl repository;

    public AudienceTopViewerRankingContinuation(AudienceRankingEntranceRepositoryImpl audienceRankingEntranceRepositoryImpl, CoroutineContinuation<? super AudienceTopViewerRankingContinuation> continuation) {
        super(continuation);
        this.repository = audienceRankingEntranceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AudienceRankingEntranceRepositoryImpl@f262.fetchTopViewerRankingData$1");
        this.data = object;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this object back, not a new continuation, is what lets the fetch carry on from
        // its last step; whatever it returns goes straight back to the caller.
        object = this.repository.fetchTopViewerRankingData(this);
        TraceLogger.end("AudienceRankingEntranceRepositoryImpl@f262.fetchTopViewerRankingData$1");
        return object;
    }
}
