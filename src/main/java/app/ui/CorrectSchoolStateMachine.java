/*
 * Continuation frame for the suspending VerifySchoolViewModel.correctSchool, holding the view
 * model, the last resume result, a label and slots for saved values. Resuming it stores the
 * result, sets the label's sign bit and calls correctSchool again with a null first argument and
 * this frame, returning whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.verifyschool.VerifySchoolViewModel;

/**
 * Correct school information state machine
 * Continuation state for correctSchool
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.verifyschool.VerifySchoolViewModel", f = "VerifySchoolViewModel.kt", l = {214, 235}, m = "correctSchool")
public final class CorrectSchoolStateMachine extends ContinuationImpl {
    public CorrectSchool correctSchool;
    public Object saved;
    public Object result;
    public final VerifySchoolViewModel viewModel;
    public int label;

    public CorrectSchoolStateMachine(VerifySchoolViewModel verifySchoolViewModel, Continuation<? super CorrectSchoolStateMachine> continuation) {
        super((Continuation) continuation);
        this.viewModel = verifySchoolViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VerifySchoolViewModel@f573.correctSchool$1");
        // Stored before the call so correctSchool can read the resume value from this frame.
        this.result = obj;
        // Setting the sign bit follows the Kotlin continuation convention that flags a resumed
        // frame, so the callee reuses it instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object correctSchool = this.viewModel.correctSchool(null, (Continuation) this);
        TraceLogger.end("VerifySchoolViewModel@f573.correctSchool$1");
        return correctSchool;
    }
}
