/*
 * Re-entry point for FriendsV3FeedNetworkSource.requestInner_5dDjBWM. invokeSuspend saves the
 * resume value, sets the top bit of label, and calls the method again with this object as its last
 * argument. A result identical to _07td.LJFF() is returned as is; anything else is wrapped by
 * _01ih.box_impl. Trace begin and end enclose both exits.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource;

// Continuation for FriendsV3FeedNetworkSource.requestInner-5dDjBWM
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource", f = "FriendsV3FeedNetworkSource.kt", l = {186,
        237, 264}, m = "requestInner-5dDjBWM")
public final class RequestInnerContinuation extends _03Yr {

    public final FriendsV3FeedNetworkSource source;

    public RequestInnerContinuation(FriendsV3FeedNetworkSource source, _03KS<? super RequestInnerContinuation> continuation) {
        super((_03KS) continuation);
        this.source = source;
    }

    public Object result;

    public int label;

    // The public fields from pageIndex to errorResult are neither read nor written in
    // invokeSuspend; any code holding this object can reach them, including requestInner_5dDjBWM,
    // which receives it as its last argument.
    public int pageIndex;
    public RedDotScene scene;
    public RedDotSource redDotSource;
    public LandingRedDotInfo redDotInfo;
    public RecentGidsRecord recentGids;
    public int preload;
    public int retryCount;
    public Object extra;
    public FeedRequestArgs args;
    public Object cachedResponse;
    public Object listener;
    public Object tempList;
    public Object response;
    public Object errorInfo;
    public Object errorResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedNetworkSource@b4c8.requestInner$1");
        
        this.result = obj;
        // The OR keeps the lower bits of label as they were and adds only the sign bit.
        this.label |= Integer.MIN_VALUE;
        
        // Every argument except this continuation is null or zero, so any other state must come
        // through this object's fields.
        Object result = source.requestInner_5dDjBWM(null, 0, 0, null, null, null, 0, null, null, null, null, null, null, this);
        
        if (result == _07td.LJFF()) {
            TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.requestInner$1");
            return result;
        }
        result = _01ih.box_impl(result);
        TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.requestInner$1");
        return result;
    }
}
