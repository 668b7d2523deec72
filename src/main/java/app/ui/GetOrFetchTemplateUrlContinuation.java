/*
 * Continuation for a suspended MaterialKevaHolder call. On resume it records the result, flags
 * label and re-enters fetchTemplateDetail with itself, bracketed by a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The metadata and trace label both say getOrFetchTemplateUrl, but the method actually resumed is
 * fetchTemplateDetail.
 */
@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateManager", f = "CelebrationTemplateManager.kt", l = 372, m = "getOrFetchTemplateUrl")
public final class GetOrFetchTemplateUrlContinuation extends ContinuationImpl {
    public Object savedArg1;
    public Object result;
    public int label;
    public final MaterialKevaHolder manager;

    public GetOrFetchTemplateUrlContinuation(MaterialKevaHolder owner, Continuation<? super GetOrFetchTemplateUrlContinuation> completion) {
        super((Continuation) completion);
        this.manager = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationTemplateManager@f7c9.getOrFetchTemplateUrl$1");
        this.result = object;
        // With the sign bit set, fetchTemplateDetail treats the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.fetchTemplateDetail(null, this);
        TraceSection.end("CelebrationTemplateManager@f7c9.getOrFetchTemplateUrl$1");
        return outcome;
    }
}
