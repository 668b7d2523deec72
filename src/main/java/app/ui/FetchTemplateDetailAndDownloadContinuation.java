/*
 * Keeps the suspended state of MaterialKevaHolder.fetchTemplateDetailAndDownload and re-enters it
 * when the awaited step completes, timing the re-entry with a trace section. Its Object, int and
 * long slots hold the method's values across the pause.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateManager", f = "CelebrationTemplateManager.kt", l = {90, 120}, m = "fetchTemplateDetailAndDownload")
public final class FetchTemplateDetailAndDownloadContinuation extends ContinuationImpl {
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;

    // savedIndex and the other slots are only carried by this class, never read or written here.
    public int savedIndex;
    public int savedArg4;

    public long savedArg5;
    public Object result;
    public int label;
    public final MaterialKevaHolder manager;

    public FetchTemplateDetailAndDownloadContinuation(MaterialKevaHolder owner, Continuation<? super FetchTemplateDetailAndDownloadContinuation> completion) {
        super((Continuation) completion);
        this.manager = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationTemplateManager@f7c9.fetchTemplateDetailAndDownload$1");
        this.result = object;
        // The sign bit marks a resumption, so the method continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.fetchTemplateDetailAndDownload(null, null, null, 0, 0, false, this);
        TraceSection.end("CelebrationTemplateManager@f7c9.fetchTemplateDetailAndDownload$1");
        return outcome;
    }
}
