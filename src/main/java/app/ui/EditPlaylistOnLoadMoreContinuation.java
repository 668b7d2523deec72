/*
 * Holds the suspended state of EditPlaylistViewModel.onLoadMore and re-enters that method on
 * resume, storing the resumed value in result and the stop point in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel", f = "EditPlaylistViewModel.kt", l = 85, m = "onLoadMore")
public final class EditPlaylistOnLoadMoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EditPlaylistViewModel this$0;

    /**
     * Keeps an object local of onLoadMore alive across a suspension.
     */
    public Object L$0;

    public EditPlaylistOnLoadMoreContinuation(EditPlaylistViewModel editPlaylistViewModel, Continuation<? super EditPlaylistOnLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = editPlaylistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("EditPlaylistViewModel@acb0.onLoadMore$1");
        this.result = obj;
        // The sign bit tells onLoadMore that this continuation is being resumed, so it picks up
        // the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.this$0.onLoadMore(0L, this);
        TraceLogger.end("EditPlaylistViewModel@acb0.onLoadMore$1");
        return obj2;
    }
}
