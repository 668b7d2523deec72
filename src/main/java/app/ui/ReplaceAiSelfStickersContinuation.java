/*
 * Holds the suspended state of AISelfStickerStore.syncEntities while it replaces stored AI self
 * stickers. On resume, invokeSuspend stores the delivered value, flags label and calls the static
 * syncEntities with the saved store and this object, so it carries on from the recorded step;
 * TraceLogger brackets each resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "replaceAISelfStickers$suspendImpl", c = "com.ss.android.ugc.aweme.im.sticker.impl.database.dao.AISelfStickerDao", f = "AISelfStickerDao.kt",
        l = { 30, 31, 43, 44, 45 })
public final class ReplaceAiSelfStickersContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AISelfStickerStore store;

    // list, tmpStore, userId and entities hold syncEntities' working values across suspensions so
    // they survive until it resumes.
    public Object list;

    public AISelfStickerStore tmpStore;

    public Object userId;

    public Object entities;

    public ReplaceAiSelfStickersContinuation(AISelfStickerStore store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AISelfStickerDao@9701.replaceAISelfStickers$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object syncResult = AISelfStickerStore.syncEntities(this.store, null, null, this);
        TraceLogger.end("AISelfStickerDao@9701.replaceAISelfStickers$1");
        return syncResult;
    }
}
