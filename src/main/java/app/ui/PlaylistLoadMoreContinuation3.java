/*
 * A continuation for the playlist view model's suspending onLoadMore. On resume it stores the
 * result, sets the label's sign bit and calls onLoadMore again with 0 and itself, returning that
 * call's result.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.playlist.PlaylistCollectionVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.favorites.business.playlist.PlaylistCollectionVM", f = "PlaylistCollectionVM.kt", l = {48, 49}, m = "onLoadMore")
public final class PlaylistLoadMoreContinuation3 extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final PlaylistCollectionVM vm;

    public PlaylistLoadMoreContinuation3(PlaylistCollectionVM vm, Continuation<? super PlaylistLoadMoreContinuation3> completion) {
        super((Continuation) completion);
        this.vm = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlaylistCollectionVM@b453.onLoadMore$1");
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are preserved.
        this.label |= Integer.MIN_VALUE;
        Object loadMore = this.vm.onLoadMore(0, this);
        TraceLogger.end("PlaylistCollectionVM@b453.onLoadMore$1");
        return loadMore;
    }
}
