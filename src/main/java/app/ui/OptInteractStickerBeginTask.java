/*
 * Coroutine body that notifies every listener registered with the helper, passing a timestamp
 * taken from the helper's time source. It reads the helper's shared ConcurrentHashMap directly. A
 * listener added or removed during a pass may or may not be seen by that pass.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: OptInteractStickerAutoRefreshHelper.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume.widget.OptInteractStickerAutoRefreshHelper$begin$1", f = "OptInteractStickerAutoRefreshHelper.kt", l = {}, m = "invokeSuspend")
public final class OptInteractStickerBeginTask extends SuspendLambdaBase implements Function2 {
    public final OptInteractStickerAutoRefreshHelper helper;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((OptInteractStickerBeginTask) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public OptInteractStickerBeginTask(OptInteractStickerAutoRefreshHelper optInteractStickerAutoRefreshHelper, CoroutineContinuation<? super OptInteractStickerBeginTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.helper = optInteractStickerAutoRefreshHelper;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // The copy keeps the same helper, so every run shares its listener map and its time
        // source.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new OptInteractStickerBeginTask(this.helper, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.executeStart("OptInteractStickerAutoRefreshHelper@cb63.begin$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        OptInteractStickerAutoRefreshHelper optInteractStickerAutoRefreshHelper = this.helper;
        // Iterating the concurrent map does not throw when addListener or removeListener runs
        // during the loop.
        for (Map.Entry<Integer, StickerRefreshListener> entry : optInteractStickerAutoRefreshHelper.listeners.entrySet()) {
            StickerRefreshListener value = entry.getValue();
            TimeProvider timeProvider = optInteractStickerAutoRefreshHelper.timeSource;
            // When the time source is null, each listener receives null. Otherwise now() is called
            // again for each listener, so listeners in one pass can receive slightly different
            // values.
            value.onRefresh(timeProvider != null ? BoxingUtils.boxLong(timeProvider.now()) : null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.executeEnd("OptInteractStickerAutoRefreshHelper@cb63.begin$1");
        return unit;
    }
}
