/*
 * Suspend lambda that reloads the repository's custom stickers with loadCustomStickers and
 * publishes the list through customStickers.postValue, then builds a log line with the sticker
 * count. invoke obtains a fresh copy through create, carrying the same repository, and runs its
 * body at once; the body never suspends and returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tools.infosticker.repository.internal.recent.RecentUsedStickerDataRepo$stickers$1", f = "RecentUsedStickerDataRepo.kt", l = {}, m = "invokeSuspend")
public final class RecentCustomStickersUpdater extends SuspendLambdaBase implements Function2 {
    public final StickerRepository3 repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentUsedStickerDataRepo@8b62.stickers$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume value is rethrown before any loading happens.
        ResultUtils.throwOnFailure(obj);
        StickerRepository3 stickerRepository3 = this.repository;
        stickerRepository3.customStickers.postValue(stickerRepository3.loadCustomStickers());
        StringBuilder sb = StringBuilderUtils.obtain().append("getRecentCustomStickers::update, stickers count: ");
        // The count is read back from customStickers rather than from the loaded list, so it
        // reflects whatever value that holder returns at this moment.
        List<StickerRecord> value = this.repository.customStickers.getValue();
        // A null value appends the text null instead of a number, giving a line that ends in
        // "stickers count: null".
        StringBuilderUtils.toText(sb.append(value != null ? BoxingUtils.boxInt(value.size()) : null));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecentUsedStickerDataRepo@8b62.stickers$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RecentCustomStickersUpdater(StickerRepository3 stickerRepository3, SuspendContinuation<? super RecentCustomStickersUpdater> completion) {
        super(2, completion);
        this.repository = stickerRepository3;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new RecentCustomStickersUpdater(this.repository, (SuspendContinuation) continuation);
    }
}
