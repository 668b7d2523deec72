/*
 * Suspend block that starts loading a draft's thumbnail cover. invokeSuspend passes the draft,
 * cover config and a CoverCallbackForwarder to CoverLoader.loadCover. Because the forwarder is the
 * callback handed over, any success or failure it gets is relayed to the main dispatcher through
 * CoverReadyCoroutine or CoverFailedCoroutine. create copies all three captured values, and invoke
 * runs a fresh copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Suspend block of AwemeDraftExtension.loadThumbCoverAsync
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.draft.model.AwemeDraftExtension$loadThumbCoverAsync$1", f = "AwemeDraftExt.kt", l = {}, m = "invokeSuspend")
public final class LoadThumbCoverCoroutine extends BaseSuspendLambda implements Function2 {
    public final VideoCoverConfig config;
    // Typed as the forwarder, not the plain callback, so results go through the main-dispatcher
    // relay.
    public final CoverCallbackForwarder sameFrameListener;
    public final AwemeDraft draft;

    public LoadThumbCoverCoroutine(AwemeDraft awemeDraft, VideoCoverConfig videoCoverConfig, CoverCallbackForwarder coverCallbackForwarder, CoroutineContinuation<? super LoadThumbCoverCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.draft = awemeDraft;
        this.config = videoCoverConfig;
        this.sameFrameListener = coverCallbackForwarder;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LoadThumbCoverCoroutine(this.draft, this.config, this.sameFrameListener, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Every call builds a new instance, so this instance's fields are only read, never
        // changed.
        return ((LoadThumbCoverCoroutine) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LogMonitor.beginMethod("AwemeDraftExtension@e329.loadThumbCoverAsync$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        // The block returns Unit once loadCover returns; the cover is not this block's result.
        CoverLoader.loadCover(this.draft, this.config, this.sameFrameListener);
        Unit unit = Unit.INSTANCE;
        LogMonitor.endMethod("AwemeDraftExtension@e329.loadThumbCoverAsync$1");
        return unit;
    }
}
