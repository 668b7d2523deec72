/*
 * Resumes the remote data source's top buyer fetch after a suspension: it saves the incoming value
 * in result, marks label, and calls the fetch again with itself, so the fetch reads its saved step
 * from this object.
 */
package app.ui;

@ContinuationMetadata(c="com.bytedance.android.livesdk.rank.impl.data.datasource.remote.RemoteAudienceRankingDataSourceImpl", f="RemoteAudienceRankingDataSourceImpl.kt", l=60, m="fetchTopBuyerRankingData")
public final class RemoteAudienceTopBuyerContinuation
extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final RemoteAudienceRankingDataSourceImpl dataSource;

    public RemoteAudienceTopBuyerContinuation(RemoteAudienceRankingDataSourceImpl remoteAudienceRankingDataSourceImpl, CoroutineContinuation<? super RemoteAudienceTopBuyerContinuation> continuation) {
        super(continuation);
        this.dataSource = remoteAudienceRankingDataSourceImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("RemoteAudienceRankingDataSourceImpl@c1ed.fetchTopBuyerRankingData$1");
        this.result = object;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this object back, not a fresh continuation, lets the fetch carry on from its
        // last step; whatever it returns goes straight back to the caller, including a value that
        // means it suspended again.
        object = this.dataSource.fetchTopBuyerRankingData(this);
        TraceLogger.end("RemoteAudienceRankingDataSourceImpl@c1ed.fetchTopBuyerRankingData$1");
        return object;
    }
}
