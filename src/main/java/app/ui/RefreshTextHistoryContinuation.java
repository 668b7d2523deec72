/*
 * Re-entry point for FriendsV3FeedRepository.refreshTextHistory_gIAlu_s. invokeSuspend records the
 * resume value, marks the top bit of label, and calls the repository again with this continuation
 * as the second and last argument. A result identical to _07td.LJFF() is returned untouched;
 * anything else is wrapped by _01ih.box_impl. The trace section closes on both exits.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

// Continuation for FriendsV3FeedRepository.refreshTextHistory-gIAlu-s
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = 519, m = "refreshTextHistory-gIAlu-s")
public final class RefreshTextHistoryContinuation extends _03Yr {

    public final FriendsV3FeedRepository repository;

    public RefreshTextHistoryContinuation(FriendsV3FeedRepository repository, _03KS<? super RefreshTextHistoryContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.refreshTextHistory$1");
        
        this.result = obj;
        // The OR leaves the lower bits of label intact and sets only the highest one.
        this.label |= Integer.MIN_VALUE;
        
        // The first argument is null; this continuation is the only data handed to the call.
        Object result = repository.refreshTextHistory_gIAlu_s(null, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.refreshTextHistory$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedRepository@1744.refreshTextHistory$1");
        return result;
    }
}
