/*
 * Continuation frame for the suspending VerifySchoolViewModel.resendCode, holding the view model,
 * the last resume result, one saved slot and a label. On resume it records the result, sets the
 * label's sign bit and calls resendCode again with null and this frame, returning that call's
 * value.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.verifyschool.VerifySchoolViewModel;

/**
 * Resend verification code state machine
 * Continuation state for resendCode
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.verifyschool.VerifySchoolViewModel", f = "VerifySchoolViewModel.kt", l = {277}, m = "resendCode")
public final class ResendCodeStateMachine extends ContinuationImpl {
    public Object saved;
    public Object result;
    public final VerifySchoolViewModel viewModel;
    public int label;

    public ResendCodeStateMachine(VerifySchoolViewModel verifySchoolViewModel, Continuation<? super ResendCodeStateMachine> continuation) {
        super((Continuation) continuation);
        this.viewModel = verifySchoolViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VerifySchoolViewModel@f573.resendCode$1");
        // Recorded first so resendCode can read the resume value from this frame.
        this.result = obj;
        // The sign bit flags the frame as resumed under the Kotlin continuation convention, so the
        // callee reuses it.
        this.label |= Integer.MIN_VALUE;
        Object resendCode = this.viewModel.resendCode(null, (Continuation) this);
        TraceLogger.end("VerifySchoolViewModel@f573.resendCode$1");
        return resendCode;
    }
}
