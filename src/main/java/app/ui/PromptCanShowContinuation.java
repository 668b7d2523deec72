/*
 * Resume point for the prompt frequency controller's suspending canShow: invokeSuspend stores the
 * resumed value in result, sets the sign bit of label to mark a resumption, and calls canShow
 * again with this object as its continuation, passing on that call's return value.
 */
package app.ui;

import com.ss.android.ugc.aweme.freqcontrol.PromptUnifiedFrequencyController;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.freqcontrol.PromptUnifiedFrequencyController", f = "PromptUnifiedFrequencyController.kt", l = 80, m = "canShow")
public final class PromptCanShowContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    /**
     * Controller whose canShow is re-entered each time this continuation resumes.
     */
    public final /* synthetic */ PromptUnifiedFrequencyController controller;

    public PromptCanShowContinuation(PromptUnifiedFrequencyController controller, Continuation<? super PromptCanShowContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PromptUnifiedFrequencyController@1a31.canShow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = controller.canShow(null, null, null, 0L, this);
        TraceLogger.end("PromptUnifiedFrequencyController@1a31.canShow$1");
        return obj2;
    }
}
