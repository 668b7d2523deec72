/*
 * Re-entry point for FriendsV3FeedNetworkSource.handleEmptyRetryAgain_p3iPjrY. invokeSuspend
 * stores the value it is resumed with, marks label, and calls that method again with this object
 * as its last argument. A result identical to _07td.LJFF() is returned unchanged; any other result
 * is wrapped with _01ih.box_impl first. Trace begin and end bracket both exits.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource;

// Continuation for FriendsV3FeedNetworkSource.handleEmptyRetryAgain-p3iPjrY
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource", f = "FriendsV3FeedNetworkSource.kt", l = 658, m = "handleEmptyRetryAgain-p3iPjrY")
public final class HandleEmptyRetryContinuation extends _03Yr {

    public final FriendsV3FeedNetworkSource source;

    public HandleEmptyRetryContinuation(FriendsV3FeedNetworkSource source, _03KS<? super HandleEmptyRetryContinuation> continuation) {
        super((_03KS) continuation);
        this.source = source;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedNetworkSource@b4c8.handleEmptyRetryAgain$1");
        
        this.result = obj;
        // The OR sets only the top bit and leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        
        // Every other argument is a null or zero placeholder; this continuation is the only real
        // data handed over.
        Object result = source.handleEmptyRetryAgain_p3iPjrY(null, null, 0, 0, null, null, null, 0, null, null, null, null, null, null, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.handleEmptyRetryAgain$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.handleEmptyRetryAgain$1");
        return result;
    }
}
