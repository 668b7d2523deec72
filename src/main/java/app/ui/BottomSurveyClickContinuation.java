/*
 * The continuation for BottomSurveyExitAction.invoke: it stores the resumed result and calls
 * invoke again with itself, so invoke can carry on from its saved label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.component.surveybutton.BottomSurveyButtonClickEvent", f = "FeedBottomSurveySensor.kt", l = {220}, m = "invoke")
public final class BottomSurveyClickContinuation extends SuspendContinuationImpl {
    public final BottomSurveyExitAction exitAction;
    public int label;
    public Object result;

    public BottomSurveyClickContinuation(BottomSurveyExitAction bottomSurveyExitAction, Continuation<? super BottomSurveyClickContinuation> completion) {
        super((Continuation) completion);
        this.exitAction = bottomSurveyExitAction;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BottomSurveyButtonClickEvent@6221.invoke$1");
        this.result = $result;
        // In the Kotlin continuation pattern, setting the sign bit of label marks this call as a
        // resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the state lives in this continuation.
        Object objInvoke = this.exitAction.invoke(null, null, this);
        TraceLogger.end("BottomSurveyButtonClickEvent@6221.invoke$1");
        return objInvoke;
    }
}
