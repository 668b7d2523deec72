/*
 * Resumes the remote data source's top viewer fetch after a suspension: it saves the incoming
 * value in result, marks label, and calls the fetch again with itself, so the fetch reads its
 * saved step from this object.
 */
package app.ui;

@ContinuationMetadata(c="com.bytedance.android.livesdk.rank.impl.data.datasource.remote.RemoteAudienceRankingDataSourceImpl", f="RemoteAudienceRankingDataSourceImpl.kt", l=38, m="fetchTopViewerRankingData")
public final class RemoteAudienceTopViewerContinuation
extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final RemoteAudienceRankingDataSourceImpl dataSource;

    public RemoteAudienceTopViewerContinuation(RemoteAudienceRankingDataSourceImpl remoteAudienceRankingDataSourceImpl, CoroutineContinuation<? super RemoteAudienceTopViewerContinuation> continuation) {
        super(continuation);
        this.dataSource = remoteAudienceRankingDataSourceImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("RemoteAudienceRankingDataSourceImpl@c1ed.fetchTopViewerRankingData$1");
        this.result = object;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this object back, not a new continuation, lets the fetch continue where it
        // stopped; its return value goes straight to the caller, even when it means the fetch
        // suspended again.
        object = this.dataSource.fetchTopViewerRankingData(this);
        TraceLogger.end("RemoteAudienceRankingDataSourceImpl@c1ed.fetchTopViewerRankingData$1");
        return object;
    }
}
