/*
 * Resumption state for AvatarStickersDao.replaceAvatarDuoStickersImpl. label, result and the L$
 * fields hold a paused call, and invokeSuspend re-enters the impl with this object as its
 * continuation.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.database.dao.AvatarStickersDao",
        f = "AvatarStickersDao.kt",
        l = {73, 74},
        m = "replaceAvatarDuoStickers$suspendImpl"
)
public final class ReplaceAvatarDuoStickersContinuation extends ContinuationImpl {
    public AvatarStickersDao L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final AvatarStickersDao this$0;

    public ReplaceAvatarDuoStickersContinuation(AvatarStickersDao avatarStickersDao, Continuation<? super ReplaceAvatarDuoStickersContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = avatarStickersDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AvatarStickersDao@576f.replaceAvatarDuoStickers$1");
        this.result = obj;
        // Sets only the sign bit while the low bits keep the step; for example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The three arguments are passed as null, and the impl receives this object carrying the
        // result just stored.
        Object replaceAvatarDuoStickersImpl = AvatarStickersDao.replaceAvatarDuoStickersImpl(this.this$0, null, null, null, this);
        TraceLogger.end("AvatarStickersDao@576f.replaceAvatarDuoStickers$1");
        return replaceAvatarDuoStickersImpl;
    }
}
