/*
 * Continuation state for the suspending MentionSearchPresenter.fetchSearchData. response, data and
 * label are kept on this object between suspensions. On resume it stores the incoming result,
 * flags label and calls fetchSearchData again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.mention.ui.chunks.VideoCaptionMentionRemoteSearchChunk", f = "VideoCaptionMentionRemoteSearchChunk.kt", l = {177,
        198}, m = "fetchSearchData")
public final class FetchSearchDataContinuation extends _03Yr {

    public SearchUserSugResponse response;
    public Object data;
    public int label;

    public final MentionSearchPresenter presenter;

    public FetchSearchDataContinuation(MentionSearchPresenter presenter, _03KS<? super FetchSearchDataContinuation> continuation) {
        super((_03KS)continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("VideoCaptionMentionRemoteSearchChunk@558a.fetchSearchData$1");
        // Written before re-entering, so fetchSearchData can read the resumed result from this
        // object.
        this.data = suspendResult;
        // Sign bit marks the state machine as being resumed
        this.label |= 0x80000000;
        // Whatever fetchSearchData returns is passed back unchanged.
        Object ret = this.presenter.fetchSearchData(false, null, this);
        TraceLogger.end("VideoCaptionMentionRemoteSearchChunk@558a.fetchSearchData$1");
        return ret;
    }
}
