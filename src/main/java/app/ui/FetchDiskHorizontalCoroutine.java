/*
 * A one-argument suspend block that reads the horizontal effects model for the given fetch
 * parameters from a PanelTarget store and returns it. create builds a fresh instance that holds
 * the same store and parameters and is bound to a new continuation, and invoke runs that instance
 * from the start. The body has no suspension point, so it finishes in the first invokeSuspend
 * call.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$fetchFromDisk$1$1$hAsync$1$1", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class FetchDiskHorizontalCoroutine extends SuspendLambda implements Function1 {
    public final PanelTarget $diskCache;
    public final FetchParams2 $params;

    public FetchDiskHorizontalCoroutine(PanelTarget diskCache, FetchParams2 params, Continuation<? super FetchDiskHorizontalCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$diskCache = diskCache;
        this.$params = params;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchDiskHorizontalCoroutine(this.$diskCache, this.$params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((FetchDiskHorizontalCoroutine) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.fetchFromDisk$1$1$hAsync$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the block is resumed with a failure instead of being started normally.
        ResultUtils.throwOnFailure(obj);
        // The loaded model is returned as is, with no check or conversion.
        HorizontalEffectsModel horizontalEffectsModelLoadHorizontalModel = this.$diskCache.loadHorizontalModel(this.$params);
        TraceLogger.end("StreamFetchOrchestrator@9130.fetchFromDisk$1$1$hAsync$1$1");
        return horizontalEffectsModelLoadHorizontalModel;
    }
}
