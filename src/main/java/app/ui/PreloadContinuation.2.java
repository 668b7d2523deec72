/*
 * Resumes CelebrationRepo.preloadCreateTabResources, which is labelled preloadUIResource in its
 * metadata and trace section. It stores the result, flags label and calls the method again with
 * itself.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.EOYResourceParams;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo", f = "CelebrationRepo.kt", l = {557, 597, 604}, m = "preloadUIResource")
public final class PreloadContinuation extends ContinuationImpl {
    // Typed slot for the EOYResourceParams the method keeps across suspension; nothing in this
    // class sets it.
    public EOYResourceParams params;
    public Object result;
    public int label;
    public final CelebrationRepo repository;

    public PreloadContinuation(CelebrationRepo owner, Continuation<? super PreloadContinuation> completion) {
        super((Continuation) completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationRepo@2cdd.preloadUIResource$1");
        this.result = object;
        // The sign bit tells preloadCreateTabResources this is a resumption, so it continues from
        // label.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.preloadCreateTabResources(null, this);
        TraceSection.end("CelebrationRepo@2cdd.preloadUIResource$1");
        return outcome;
    }
}
