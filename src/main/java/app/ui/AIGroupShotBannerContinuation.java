/*
 * Resume point for the banner frequency controller's suspending check: invokeSuspend saves the
 * resumed value in data, sets the sign bit of label to mark the call as a resumption, and
 * re-enters canShowServerTriggerBanner with this object as its continuation, returning whatever
 * that call returns.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigroupshot.AIGroupShotFrequencyController", f = "AIGroupShotFrequencyController.kt", l = {76,
    77, 111, 112}, m = "canShowServerTriggerBanner")
public final class AIGroupShotBannerContinuation extends ContinuationImpl2 {
    public Object result;
    public Object data;
    // Controller whose suspending method is re-entered each time this continuation resumes.
    public final GroupShotBanner controller;
    public int label;

    public AIGroupShotBannerContinuation(GroupShotBanner controller, Continuation<? super AIGroupShotBannerContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGroupShotFrequencyController@74db.canShowServerTriggerBanner$1");
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = controller.canShowServerTriggerBanner(null, null, this, false);
        TraceLogger.end("AIGroupShotFrequencyController@74db.canShowServerTriggerBanner$1");
        return obj2;
    }
}
