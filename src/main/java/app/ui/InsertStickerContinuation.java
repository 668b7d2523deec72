/*
 * Keeps the resume state for a call to StickerRepository3.insertSticker. On resume it stores the
 * incoming result and sets the top bit of label. It then calls insertSticker again with a null
 * first argument and itself, and returns whatever that call gives back.
 */
package app.ui;

import X._03KS;

@SuspendMetadata(c = "com.ss.android.ugc.tools.infosticker.repository.internal.recent.RecentUsedStickerDataRepo", f = "RecentUsedStickerDataRepo.kt", l = 88, m = "insertSticker")
public final class InsertStickerContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final StickerRepository3 repository;

    public InsertStickerContinuation(StickerRepository3 repository, _03KS<? super InsertStickerContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String traceName = "RecentUsedStickerDataRepo@8b62.insertSticker$1";
        TraceLogger.begin(traceName);
        this.result = $result;
        // Setting the sign bit makes label negative, so insertSticker can tell this object from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.insertSticker(null, this);
        TraceLogger.end(traceName);
        return result;
    }
}
