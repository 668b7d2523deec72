/*
 * Holds the suspended state of getPreshownStickerConfigAsync between suspensions: the service
 * reference, the label step counter, and fields for the config source, the sticker state and the
 * last result. invokeSuspend saves the result, marks the label and re-enters the service method
 * with this object, inside begin and end trace calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending getPreshownStickerConfigAsync in {@link IMPreshownStickerService}.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.IMPreshownStickerService", f = "IMPreshownStickerService.kt", l = {78,
        89}, m = "getPreshownStickerConfigAsync")
public final class PreshownStickerConfigContinuation extends ContinuationImpl {
    public PreshownStickerConfigContinuation(IMPreshownStickerService repository, Continuation<? super PreshownStickerConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final IMPreshownStickerService repository;

    public ActionBarConfigSource configSource;
    public StickerState stickerState;
    public Object savedState;
    public int label;
    @Override
    public final Object invokeSuspend(final Object result) {
        TraceMethodProxy.begin("IMPreshownStickerService@89f2.getPreshownStickerConfigAsync$1");
        this.savedState = result;
        // The sign bit marks a resumption, so the suspend function continues from the saved step
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object obj = repository.getPreshownStickerConfigAsync(null, null, false, this);
        TraceMethodProxy.end("IMPreshownStickerService@89f2.getPreshownStickerConfigAsync$1");
        return obj;
    }
}
