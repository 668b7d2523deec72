/*
 * Re-entry point for FriendsV3FeedRepository.loadMoreTextHistory_0E7RQCE. invokeSuspend saves the
 * resume value into result, sets a flag bit in label, and calls the repository method again with
 * this object last. A result identical to _07td.LJFF() is returned as is; other results are
 * wrapped by _01ih.box_impl. Trace begin and end enclose both exits.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

// Continuation for FriendsV3FeedRepository.loadMoreTextHistory-0E7RQCE
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = 539, m = "loadMoreTextHistory-0E7RQCE")
public final class LoadMoreTextHistoryContinuation extends _03Yr {

    public final FriendsV3FeedRepository repository;

    public LoadMoreTextHistoryContinuation(FriendsV3FeedRepository repository, _03KS<? super LoadMoreTextHistoryContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.loadMoreTextHistory$1");
        
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit while keeping the other bits of label.
        this.label |= Integer.MIN_VALUE;
        
        // The two leading arguments are null; this continuation is the only data passed in.
        Object result = repository.loadMoreTextHistory_0E7RQCE(null, null, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.loadMoreTextHistory$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedRepository@1744.loadMoreTextHistory$1");
        return result;
    }
}
