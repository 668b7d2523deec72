/*
 * A one-argument suspend block that loads panel info for the given fetch parameters from a
 * PanelTarget store and returns it. Each invoke creates a new instance bound to the supplied
 * continuation and runs it straight through, because the body never suspends.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$fetchFromDisk$1$1$pAsync$1$1", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class FetchDiskPanelCoroutine extends SuspendLambda implements Function1 {

    public final PanelTarget $diskCache;

    public final FetchParams2 $params;

    public FetchDiskPanelCoroutine(PanelTarget diskCache, FetchParams2 params, Continuation<? super FetchDiskPanelCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$diskCache = diskCache;
        this.$params = params;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchDiskPanelCoroutine(this.$diskCache, this.$params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((FetchDiskPanelCoroutine) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.fetchFromDisk$1$1$pAsync$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before any disk read happens.
        ResultUtils.throwOnFailure(obj);
        // Whatever the store returns becomes the block's result unchanged.
        PanelInfoModel panelInfoModelLoadPanelInfo = this.$diskCache.loadPanelInfo(this.$params);
        TraceLogger.end("StreamFetchOrchestrator@9130.fetchFromDisk$1$1$pAsync$1$1");
        return panelInfoModelLoadPanelInfo;
    }
}
