/*
 * Holds the resumable state of CampusFlowViewModel.addSchool: four object slots, a step label and
 * the owning view model. On resume, invokeSuspend stores the incoming result in L$3, flags the
 * label and re-enters addSchool with null for its three leading arguments and itself as the
 * continuation. It returns whatever addSchool returns, inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel;

@DebugMetadata(
        c = "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel",
        f = "CampusFlowViewModel.kt",
        l = {417, 430},
        m = "createSchool"
)
public final class CreateSchoolContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public final CampusFlowViewModel viewModel;

    public CreateSchoolContinuation(CampusFlowViewModel paramCampusFlowViewModel, Continuation<? super CreateSchoolContinuation> paramContinuation) {
        super(paramContinuation);
        this.viewModel = paramCampusFlowViewModel;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        TraceLogger.begin("CampusFlowViewModel@b7a5.createSchool$1");
        this.L$3 = paramObject;
        // Setting the sign bit marks the call as a resume and keeps any step number in the low
        // bits; OR-ing leaves an already flagged label unchanged.
        this.label |= Integer.MIN_VALUE;
        paramObject = this.viewModel.addSchool(null, null, null, this);
        TraceLogger.end("CampusFlowViewModel@b7a5.createSchool$1");
        return (Object)paramObject;
    }
}
