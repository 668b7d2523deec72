/*
 * Holds the suspended state of EditPlaylistViewModel.onLoadLatest, and when resumed it re-enters
 * that method with itself as the continuation. The result field carries the value it was resumed
 * with, and the label field records where execution stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel", f = "EditPlaylistViewModel.kt", l = 104, m = "onLoadLatest")
public final class EditPlaylistOnLoadLatestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EditPlaylistViewModel this$0;

    public EditPlaylistOnLoadLatestContinuation(EditPlaylistViewModel editPlaylistViewModel, Continuation<? super EditPlaylistOnLoadLatestContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = editPlaylistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("EditPlaylistViewModel@acb0.onLoadLatest$1");
        this.result = obj;
        // Setting the sign bit marks this object as a resumption, so onLoadLatest reuses it rather
        // than wrapping it in a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.this$0.onLoadLatest(0L, this);
        // The trace span closes only when onLoadLatest returns; if it throws, end is not reached.
        TraceLogger.end("EditPlaylistViewModel@acb0.onLoadLatest$1");
        return obj2;
    }
}
