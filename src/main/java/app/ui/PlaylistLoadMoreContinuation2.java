/*
 * Holds the suspended state of PlaylistEditCacheRepo.loadMore, which has two suspension points,
 * and re-enters it on resume with its saved locals, including a CacheLock.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mix.editplaylist.PlaylistEditCacheRepo", f = "PlaylistEditCacheRepo.kt", l = {534,
        73}, m = "loadMore")
public final class PlaylistLoadMoreContinuation2 extends ContinuationImpl {
    // The saved locals of loadMore, named by JVM type code: J is a long, and L$0 and L$1 are
    // objects.
    public long J$0;
    public int label;
    public Object L$0;
    public CacheLock L$1;
    public Object result;
    public final PlaylistEditCacheRepo this$0;

    public PlaylistLoadMoreContinuation2(PlaylistEditCacheRepo playlistEditCacheRepo, Continuation<? super PlaylistLoadMoreContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = playlistEditCacheRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("PlaylistEditCacheRepo@c1c4.loadMore$1");
        this.result = obj;
        // Flags this continuation as being resumed so that loadMore reuses it and reads back its
        // saved slots.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.this$0.loadMore(0L, null, this);
        TraceLogger.end("PlaylistEditCacheRepo@c1c4.loadMore$1");
        return obj2;
    }
}
