/*
 * Holds the suspended state of PlaylistEditCacheRepo.loadBefore, which has two suspension points,
 * and re-enters that method on resume. Besides label and result, it carries the method's saved
 * locals, including the CacheLock it holds.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mix.editplaylist.PlaylistEditCacheRepo", f = "PlaylistEditCacheRepo.kt", l = {534,
        189}, m = "loadBefore")
public final class PlaylistLoadBeforeContinuation extends ContinuationImpl {
    public boolean Z$0;
    public long J$0;
    public int label;
    public CacheLock L$0;
    public int I$0;
    public Object result;
    public final PlaylistEditCacheRepo this$0;

    public PlaylistLoadBeforeContinuation(PlaylistEditCacheRepo playlistEditCacheRepo, Continuation<? super PlaylistLoadBeforeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = playlistEditCacheRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("PlaylistEditCacheRepo@c1c4.loadBefore$1");
        this.result = obj;
        // The sign bit marks a resumption, so loadBefore restores its locals from this object
        // instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.this$0.loadBefore(0L, this, false);
        TraceLogger.end("PlaylistEditCacheRepo@c1c4.loadBefore$1");
        return obj2;
    }
}
