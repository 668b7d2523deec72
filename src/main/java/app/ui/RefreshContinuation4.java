/*
 * Re-entry point whose trace label names refresh while the call goes to
 * FriendsV3FeedRepository.refreshWithLanding. invokeSuspend stores the resume value, sets the top
 * bit of label, and re-enters with this object last. A result identical to _07td.LJFF() returns
 * unchanged; anything else is wrapped by _01ih.box_impl, and the trace closes on both paths.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

// Continuation for FriendsV3FeedRepository.refresh-yxL6bBk
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = 269, m = "refresh-yxL6bBk")
public final class RefreshContinuation4 extends _03Yr {

    public final FriendsV3FeedRepository repository;

    public RefreshContinuation4(FriendsV3FeedRepository repository, _03KS<? super RefreshContinuation4> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.refresh$1");
        
        this.result = obj;
        // The OR adds the top bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        
        // Two nulls and a zero fill the leading arguments; this continuation is the only data
        // passed.
        Object result = repository.refreshWithLanding(null, null, 0, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.refresh$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedRepository@1744.refresh$1");
        return result;
    }
}
