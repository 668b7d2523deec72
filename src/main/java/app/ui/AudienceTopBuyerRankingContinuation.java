/*
 * Resumes the repository's top buyer fetch after a suspension: it saves the incoming value in
 * data, marks label, and calls the fetch again with itself, so the fetch reads its saved step and
 * state from this object.
 */
package app.ui;

@ContinuationMetadata(c="com.bytedance.android.livesdk.rank.impl.data.repository.AudienceRankingEntranceRepositoryImpl", f="AudienceRankingEntranceRepositoryImpl.kt", l=53, m="fetchTopBuyerRankingData")
public final class AudienceTopBuyerRankingContinuation
extends SuspendContinuationImpl {
    public Object data;
    public int label;
    /**
     * Holds a record across suspension points; nothing in this class writes it.
     */
    public TopBuyerRankingRecord topBuyerRecord;
    public final AudienceRankingEntranceRepositoryImpl repository;

    public AudienceTopBuyerRankingContinuation(AudienceRankingEntranceRepositoryImpl audienceRankingEntranceRepositoryImpl, CoroutineContinuation<? super AudienceTopBuyerRankingContinuation> continuation) {
        super(continuation);
        this.repository = audienceRankingEntranceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AudienceRankingEntranceRepositoryImpl@f262.fetchTopBuyerRankingData$1");
        this.data = object;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this object back, not a fresh continuation, is what lets the fetch continue
        // where it stopped; its return value goes straight back to the caller.
        object = this.repository.fetchTopBuyerRankingData(this);
        TraceLogger.end("AudienceRankingEntranceRepositoryImpl@f262.fetchTopBuyerRankingData$1");
        return object;
    }
}
