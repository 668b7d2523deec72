/*
 * Holds the suspended state of MaterialKevaHolder.downloadTemplate and resumes it. invokeSuspend
 * records the result, marks the label and re-enters downloadTemplate with this object, wrapped in
 * a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateManager", f = "CelebrationTemplateManager.kt", l = {208}, m = "downloadCelebrationTemplate")
public final class DownloadCelebrationTemplateContinuation extends ContinuationImpl {
    // Nothing in this class writes these slots; they carry the suspended call's values across the
    // suspension for the re-entered method.
    public Object savedArg1;
    public Object savedArg2;

    public Object savedArg3;
    public Object savedArg4;
    public Object savedArg5;
    public Object result;
    public int label;
    public final MaterialKevaHolder manager;

    public DownloadCelebrationTemplateContinuation(MaterialKevaHolder owner, Continuation<? super DownloadCelebrationTemplateContinuation> completion) {
        super((Continuation) completion);
        this.manager = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationTemplateManager@f7c9.downloadCelebrationTemplate$1");
        this.result = object;
        // The sign bit of label tells downloadTemplate this is a resumption rather than a new
        // call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.downloadTemplate(null, null, null, null, 0, null, false, this);
        TraceSection.end("CelebrationTemplateManager@f7c9.downloadCelebrationTemplate$1");
        return outcome;
    }
}
