/*
 * Resumable state for the view model's performAction step. On resume, invokeSuspend stores the
 * incoming value, flags the label's sign bit and re-enters handleEvents with null and itself,
 * returning that call's result inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel", f = "CampusFlowViewModel.kt", l = {367}, m = "performAction")
public final class PerformActionContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final CampusFlowViewModel viewModel;

    public PerformActionContinuation(CampusFlowViewModel campusFlowViewModel, Continuation<? super PerformActionContinuation> continuation) {
        super(continuation);
        this.viewModel = campusFlowViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CampusFlowViewModel@b7a5.performAction$1");
        // Unlike the other continuations, the resume value goes into the field named result, and
        // L$0 stays untouched here.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object handleEvents = this.viewModel.handleEvents( null, this);
        TraceLogger.end("CampusFlowViewModel@b7a5.performAction$1");
        return handleEvents;
    }
}
