/*
 * State for a suspended streak-sticker refresh on an IMStreakStickerService; every resumption
 * stores the result, sets label's sign bit and calls fetchStickerSets with this object, returning
 * that value.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.streaksticker.IMStreakStickerService",
        f = "IMStreakStickerService.kt",
        l = {152},
        m = "refreshStreakStickerData"
)
public final class IMStreakStickerRefreshDataContinuation extends _03Yr {
    public Object result;
    // The target of every resumption, fixed when the continuation is built.
    public final IMStreakStickerService service;
    public int label;

    public IMStreakStickerRefreshDataContinuation(final IMStreakStickerService service, final _03KS<? super IMStreakStickerRefreshDataContinuation> continuation) {
        super((_03KS) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("IMStreakStickerService@549.refreshStreakStickerData$1");
        this.result = result;
        // Only bit 31 is touched: label 0 becomes Integer.MIN_VALUE, and a second pass leaves it
        // there.
        this.label |= Integer.MIN_VALUE;
        final Object fetchStickerSets = this.service.fetchStickerSets(this);
        TraceLogger.end("IMStreakStickerService@549.refreshStreakStickerData$1");
        return fetchStickerSets;
    }
}
