/*
 * Re-entry point for FriendsV3TextFeedListViewModel.onLoadMore: invokeSuspend stores the resume
 * value, sets the top bit of label, and calls onLoadMore with a null first argument and itself
 * second. The returned value goes back exactly as received, with no comparison against
 * _07td.LJFF() and no _01ih.box_impl wrapping.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;
import com.ss.android.ugc.aweme.friendstab.text.viewmodel.FriendsV3TextFeedListViewModel;

// Continuation for FriendsV3TextFeedListViewModel.onLoadMore
@_0myo(c = "com.ss.android.ugc.aweme.friendstab.text.viewmodel.FriendsV3TextFeedListViewModel", f = "FriendsV3TextFeedListViewModel.kt", l = 108, m = "onLoadMore")
public final class OnLoadMoreContinuation5 extends _03Yr {

    public final FriendsV3TextFeedListViewModel model;

    public OnLoadMoreContinuation5(FriendsV3TextFeedListViewModel model, _03KS<? super OnLoadMoreContinuation5> continuation) {
        super((_03KS) continuation);
        this.model = model;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3TextFeedListViewModel@fed4.onLoadMore$1");
        
        this.result = obj;
        // Setting only the sign bit leaves the other bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        
        Object result = model.onLoadMore(null, this);
        
        // The trace ends on the single exit path, right after the call returns.
        TraceLogger.end("FriendsV3TextFeedListViewModel@fed4.onLoadMore$1");
        return result;
    }
}
