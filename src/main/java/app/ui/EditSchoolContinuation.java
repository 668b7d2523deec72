/*
 * Resumable state for the view model's school edit, holding a UserCampusData slot, a second object
 * slot, a boolean flag and a step label. On resume, invokeSuspend stores the incoming result in
 * L$1, flags the label's sign bit and re-enters updateSchool with false and itself, returning that
 * result inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel;

@DebugMetadata(
        c = "com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel",
        f = "CampusFlowViewModel.kt",
        l = {461, 474},
        m = "editSchool"
)
public final class EditSchoolContinuation extends SuspendContinuationImpl {
    public UserCampusData L$0;
    public Object L$1;
    public boolean Z$0;
    public int label;
    public final CampusFlowViewModel model;

    public EditSchoolContinuation(CampusFlowViewModel paramCampusFlowViewModel, Continuation<? super EditSchoolContinuation> paramContinuation) {
        super(paramContinuation);
        this.model = paramCampusFlowViewModel;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        TraceLogger.begin("CampusFlowViewModel@b7a5.editSchool$1");
        this.L$1 = paramObject;
        this.label |= Integer.MIN_VALUE;
        // Only the resume value and label are set here; L$0 and Z$0 keep whatever values they
        // already hold.
        paramObject = this.model.updateSchool(false, this);
        TraceLogger.end("CampusFlowViewModel@b7a5.editSchool$1");
        return (Object)paramObject;
    }
}
