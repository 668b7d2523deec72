/*
 * Carries the suspended state of CelebrationRepo.downloadAweme. When resumed, invokeSuspend stores
 * the incoming result and calls downloadAweme again with this object, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo", f = "CelebrationRepo.kt", l = {695}, m = "downloadAweme")
public final class DownloadAwemeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CelebrationRepo repository;

    public DownloadAwemeContinuation(CelebrationRepo owner, Continuation<? super DownloadAwemeContinuation> completion) {
        super((Continuation) completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationRepo@2cdd.downloadAweme$1");
        this.result = object;
        // Setting the sign bit flags this object as a resumption, so downloadAweme can tell it
        // from a new call and continue from label.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.downloadAweme(0, this);
        TraceSection.end("CelebrationRepo@2cdd.downloadAweme$1");
        return outcome;
    }
}
