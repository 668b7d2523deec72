/*
 * Keeps the suspended state of a flow collector's emit call and resumes it. On resume it stores
 * the incoming result, sets the label's sign bit and calls emit again with itself as the
 * continuation, so emit can continue from its saved point. A pair of begin and end trace markers
 * brackets the call.
 */
package app.ui;

import Y.StickerStateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.control.FullHorizontalCarrouselRecordDockBarScene$observeCameraReady$1$invokeSuspend$$inlined$filter$1$2", f = "FullHorizontalCarrouselRecordDockBarScene.kt", l = {223}, m = "emit")
public final class CameraReadyFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StickerStateCollector collector;

    public CameraReadyFilterContinuation(StickerStateCollector stickerStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stickerStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullHorizontalCarrouselRecordDockBarScene@605b.observeCameraReady$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit tells emit that this continuation is
        // being resumed rather than passed in by a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The result is either emit's value or the suspension marker, which is passed upward
        // unchanged.
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("FullHorizontalCarrouselRecordDockBarScene@605b.observeCameraReady$1$invokeSuspend$$inlined$filter$1$2$1");
        return emitResult;
    }
}
