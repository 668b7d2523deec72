/*
 * Re-entry point for FriendsV3FeedRepository.refreshTextDetail_0E7RQCE. invokeSuspend keeps the
 * resume value in result, sets a flag bit in label, and calls the repository method again with
 * this object last. A result that is the same object as _07td.LJFF() is handed back directly;
 * otherwise _01ih.box_impl wraps it. Both exits end the trace section.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

// Continuation for FriendsV3FeedRepository.refreshTextDetail-0E7RQCE
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = 508, m = "refreshTextDetail-0E7RQCE")
public final class RefreshTextDetailContinuation extends _03Yr {

    public final FriendsV3FeedRepository repository;

    public RefreshTextDetailContinuation(FriendsV3FeedRepository repository, _03KS<? super RefreshTextDetailContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.refreshTextDetail$1");
        
        this.result = obj;
        // Only the sign bit is added; existing lower bits of label remain.
        this.label |= Integer.MIN_VALUE;
        
        // The leading arguments are both null, so all state the call gets from here travels in
        // this continuation.
        Object result = repository.refreshTextDetail_0E7RQCE(null, null, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.refreshTextDetail$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedRepository@1744.refreshTextDetail$1");
        return result;
    }
}
