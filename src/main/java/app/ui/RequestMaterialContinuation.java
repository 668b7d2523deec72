/*
 * Continuation for CelebrationRepo.requestCelebrationMaterial, which is labelled
 * syncRequestCelebrationMaterial in its metadata and trace section. On resume it stores the
 * result, flags label and calls the method again with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo", f = "CelebrationRepo.kt", l = 244, m = "syncRequestCelebrationMaterial")
public final class RequestMaterialContinuation extends ContinuationImpl {
    /**
     * Holds the value or failure delivered when the awaited step finishes, for the re-entered
     * method to read.
     */
    public Object result;
    public int label;
    public final CelebrationRepo repository;

    public RequestMaterialContinuation(CelebrationRepo owner, Continuation<? super RequestMaterialContinuation> completion) {
        super((Continuation) completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationRepo@2cdd.syncRequestCelebrationMaterial$1");
        this.result = object;
        // The sign bit marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.requestCelebrationMaterial(null, 0, 0, false, this);
        TraceSection.end("CelebrationRepo@2cdd.syncRequestCelebrationMaterial$1");
        return outcome;
    }
}
