/*
 * Resumes CelebrationRepo.downloadCelebrationFontIfNeeded after a suspension. invokeSuspend saves
 * the result, flags the label and calls that method again with this object as its continuation,
 * inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo", f = "CelebrationRepo.kt", l = 631, m = "downloadCelebrationFontIfNeeded")
public final class DownloadFontContinuation extends ContinuationImpl {
    /**
     * Two slots the method uses to keep its state while suspended; nothing here sets them.
     */
    public Object savedArg1;
    public Object savedArg2;
    public Object result;
    public int label;
    public final CelebrationRepo manager;

    public DownloadFontContinuation(CelebrationRepo owner, Continuation<? super DownloadFontContinuation> completion) {
        super((Continuation) completion);
        this.manager = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationRepo@2cdd.downloadCelebrationFontIfNeeded$1");
        this.result = object;
        // The flag bit lets the method tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.downloadCelebrationFontIfNeeded(null, null, this);
        TraceSection.end("CelebrationRepo@2cdd.downloadCelebrationFontIfNeeded$1");
        return outcome;
    }
}
