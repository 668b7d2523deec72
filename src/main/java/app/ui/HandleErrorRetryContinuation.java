/*
 * Re-entry point for FriendsV3FeedNetworkSource.handleErrorRetryAgain_2kveltE. invokeSuspend
 * records the resume value, flags label, and calls that method again, passing itself last. A
 * result that is the same object as _07td.LJFF() goes straight back; anything else passes through
 * _01ih.box_impl. Both exits close the trace section opened at the start.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource;

// Continuation for FriendsV3FeedNetworkSource.handleErrorRetryAgain-2kveltE
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource", f = "FriendsV3FeedNetworkSource.kt", l = 584, m = "handleErrorRetryAgain-2kveltE")
public final class HandleErrorRetryContinuation extends _03Yr {

    public final FriendsV3FeedNetworkSource source;

    public HandleErrorRetryContinuation(FriendsV3FeedNetworkSource source, _03KS<? super HandleErrorRetryContinuation> continuation) {
        super((_03KS) continuation);
        this.source = source;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedNetworkSource@b4c8.handleErrorRetryAgain$1");
        
        this.result = obj;
        // Only the top bit is added; whatever lower bits label already held survive the OR.
        this.label |= Integer.MIN_VALUE;
        
        // Apart from this continuation, each argument is null or zero, so no other caller data
        // reaches the method from here.
        Object result = source.handleErrorRetryAgain_2kveltE(null, null, 0, 0, null, null, null, 0, null, null, null, null, null, null, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.handleErrorRetryAgain$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.handleErrorRetryAgain$1");
        return result;
    }
}
