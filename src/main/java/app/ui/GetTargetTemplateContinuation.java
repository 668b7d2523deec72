/*
 * Saved state for a suspended MaterialKevaHolder.prepareTemplate call, named getTargetTemplate in
 * its metadata and trace label. On resume, invokeSuspend stores the result, flags label and calls
 * prepareTemplate again with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationTemplateManager", f = "CelebrationTemplateManager.kt", l = {336, 340}, m = "getTargetTemplate")
public final class GetTargetTemplateContinuation extends ContinuationImpl {
    // The int, Object and boolean slots keep prepareTemplate's values while it is suspended; this
    // class never sets them.
    public int savedIndex;
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public boolean savedArg4;
    public Object result;
    public int label;
    public final MaterialKevaHolder manager;

    public GetTargetTemplateContinuation(MaterialKevaHolder owner, Continuation<? super GetTargetTemplateContinuation> completion) {
        super((Continuation) completion);
        this.manager = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationTemplateManager@f7c9.getTargetTemplate$1");
        this.result = object;
        // The sign bit marks a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.prepareTemplate(0, false, 0, null, null, false, this);
        TraceSection.end("CelebrationTemplateManager@f7c9.getTargetTemplate$1");
        return outcome;
    }
}
