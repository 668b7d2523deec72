/*
 * Resumable state for CampusFlowViewModel.deleteSchool. On resume, invokeSuspend saves the
 * incoming result in L$0, flags the label with its sign bit and re-enters deleteSchool with itself
 * as the continuation, returning that call's result inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel", f = "CampusFlowViewModel.kt", l = {497}, m = "deleteSchool")
public final class DeleteSchoolContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public final CampusFlowViewModel viewModel;

    public DeleteSchoolContinuation(CampusFlowViewModel campusFlowViewModel, Continuation<? super DeleteSchoolContinuation> continuation) {
        super(continuation);
        this.viewModel = campusFlowViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CampusFlowViewModel@b7a5.deleteSchool$1");
        this.L$0 = obj;
        // OR-ing keeps any step number in the low bits and leaves an already flagged label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object deleteSchool = this.viewModel.deleteSchool( this);
        TraceLogger.end("CampusFlowViewModel@b7a5.deleteSchool$1");
        return deleteSchool;
    }
}
