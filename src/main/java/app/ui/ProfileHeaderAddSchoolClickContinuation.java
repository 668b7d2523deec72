/*
 * Resumable state for the view model's profile header add-school click. On resume, invokeSuspend
 * stores the incoming value in L$0, flags the label's sign bit and re-enters reportSchoolClick
 * with itself as the continuation, returning that call's result inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel;

@DebugMetadata(
        c = "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel",
        f = "CampusFlowViewModel.kt",
        l = {217},
        m = "profileHeaderAddSchoolClick"
)
public final class ProfileHeaderAddSchoolClickContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public final CampusFlowViewModel viewModel;

    public ProfileHeaderAddSchoolClickContinuation(CampusFlowViewModel paramCampusFlowViewModel, Continuation<? super ProfileHeaderAddSchoolClickContinuation> paramContinuation) {
        super(paramContinuation);
        this.viewModel = paramCampusFlowViewModel;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        TraceLogger.begin("CampusFlowViewModel@b7a5.profileHeaderAddSchoolClick$1");
        this.L$0 = paramObject;
        // OR-ing keeps any step number in the low bits and leaves an already flagged label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        paramObject = this.viewModel.reportSchoolClick(this);
        TraceLogger.end("CampusFlowViewModel@b7a5.profileHeaderAddSchoolClick$1");
        return (Object)paramObject;
    }
}
