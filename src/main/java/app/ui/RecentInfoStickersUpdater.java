/*
 * Suspend lambda that fetches recent info stickers from the repository's sticker store using its
 * requestParam and publishes the list through infoStickers.postValue, then builds a log line with
 * the count. invoke obtains a fresh copy through create, carrying the same repository, and runs
 * its body at once; the body never suspends and returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tools.infosticker.repository.internal.recent.RecentUsedStickerDataRepo$stickers$2", f = "RecentUsedStickerDataRepo.kt", l = {}, m = "invokeSuspend")
public final class RecentInfoStickersUpdater extends SuspendLambdaBase implements Function2 {
    public final StickerRepository3 repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentUsedStickerDataRepo@8b62.stickers$2");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume value is rethrown before the fetch starts.
        ResultUtils.throwOnFailure(obj);
        StickerRepository3 stickerRepository3 = this.repository;
        stickerRepository3.infoStickers.postValue(stickerRepository3.getStickerStore().fetchInfoStickers(this.repository.requestParam));
        StringBuilder sb = StringBuilderUtils.obtain().append("getRecentInfoStickers::update, stickers count: ");
        // The count is read back from infoStickers rather than from the fetched list, so it
        // reflects whatever value that holder returns at this moment.
        List<StickerRecord> value = this.repository.infoStickers.getValue();
        // A null value appends the text null instead of a number, giving a line that ends in
        // "stickers count: null".
        StringBuilderUtils.toText(sb.append(value != null ? BoxingUtils.boxInt(value.size()) : null));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecentUsedStickerDataRepo@8b62.stickers$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RecentInfoStickersUpdater(StickerRepository3 stickerRepository3, SuspendContinuation<? super RecentInfoStickersUpdater> completion) {
        super(2, completion);
        this.repository = stickerRepository3;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new RecentInfoStickersUpdater(this.repository, (SuspendContinuation) continuation);
    }
}
