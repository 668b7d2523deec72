/*
 * Re-entry point whose trace label names loadMoreUp while the call goes to
 * FriendsV3FeedRepository.loadPrevious. invokeSuspend keeps the resume value, sets the top bit of
 * label, and calls loadPrevious with this object last. A result identical to _07td.LJFF() comes
 * back unchanged; anything else is wrapped by _01ih.box_impl, with the trace closed on both paths.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

// Continuation for FriendsV3FeedRepository.loadMoreUp-0E7RQCE
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = 488, m = "loadMoreUp-0E7RQCE")
public final class LoadMoreUpContinuation extends _03Yr {

    public final FriendsV3FeedRepository repository;

    public LoadMoreUpContinuation(FriendsV3FeedRepository repository, _03KS<? super LoadMoreUpContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.loadMoreUp$1");
        
        this.result = obj;
        // The lower bits of label are preserved; only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        
        // Both leading arguments are null; only this continuation carries data into the call.
        Object result = repository.loadPrevious(null, null, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.loadMoreUp$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedRepository@1744.loadMoreUp$1");
        return result;
    }
}
