/*
 * Holds the suspended state of getPreshownStickerScoreConfigAsync: the service reference, the
 * label step counter and the last result. When resumed, invokeSuspend stores the result, marks the
 * label and calls the service method again with this object, wrapped in begin and end trace calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending getPreshownStickerScoreConfigAsync in {@link IMPreshownStickerService}.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.IMPreshownStickerService", f = "IMPreshownStickerService.kt", l = 145, m = "getPreshownStickerScoreConfigAsync")
public final class PreshownStickerScoreContinuation extends ContinuationImpl {
    public PreshownStickerScoreContinuation(IMPreshownStickerService repository, Continuation<? super PreshownStickerScoreContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final IMPreshownStickerService repository;

    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(final Object result) {
        TraceMethodProxy.begin("IMPreshownStickerService@89f2.getPreshownStickerScoreConfigAsync$1");
        this.result = result;
        // The sign bit tells the suspend function to reuse this continuation and resume from its
        // saved step.
        this.label |= Integer.MIN_VALUE;
        Object obj = repository.getPreshownStickerScoreConfigAsync(null, false, this);
        TraceMethodProxy.end("IMPreshownStickerService@89f2.getPreshownStickerScoreConfigAsync$1");
        return obj;
    }
}
