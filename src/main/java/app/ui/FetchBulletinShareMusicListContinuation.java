/*
 * Continuation object for fetchBulletinShareMusicList that, when resumed, feeds the resumed value
 * back into the repository call.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinShareMusicRepository$shareMusicRepoOperator$1", f = "BulletinShareMusicRepository.kt", l = {33}, m = "fetchBulletinShareMusicList")
public final class FetchBulletinShareMusicListContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ShareMusicRepoOperator repository;

    public FetchBulletinShareMusicListContinuation(ShareMusicRepoOperator shareMusicRepoOperator, SuspendContinuation<? super FetchBulletinShareMusicListContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.repository = shareMusicRepoOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinShareMusicRepository@d4ef.shareMusicRepoOperator$1$fetchBulletinShareMusicList$1");
        // The resumed value is stored and the sign bit of label is set before re-entering
        // fetchBulletinShareMusicList. The call uses fixed arguments 0 and 0 and this object as
        // its continuation, and its return value is passed straight up with the trace closed
        // around the call.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object shareMusicList = this.repository.fetchBulletinShareMusicList(0, 0, this);
        TraceLogger.end("BulletinShareMusicRepository@d4ef.shareMusicRepoOperator$1$fetchBulletinShareMusicList$1");
        return shareMusicList;
    }
}
