/*
 * Maps a step id string to a newly built handler for one screen of the account binding, unbinding
 * and change flows, passing the shared FlowHost to each. Ids not listed yield null.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.flow.step.bindings.consent.EmailConsentFlowStep;

public final class FlowStepFactory {
    public static final int STEP_VERSION = 0;

    /**
     * Each call builds a new handler; for example "input_email_for_change" returns a
     * ChangeEmailInputStep, whose getId returns that same string. A null id makes the string
     * switch throw NullPointerException.
     */
    public static FlowStepHandler createStep(String str, FlowHost host) {
        switch (str) {
            case "create_password":
                return new CreatePasswordFlowStep(host);
            case "verify_email_before_change":
                return new VerifyEmailBeforeChangeStep(host);
            case "verify_phone_for_unbind_phone":
                return new UnbindPhoneVerifyStep(host);
            case "unsafe_env_unbind_phone":
                return new UnsafeEnvUnbindPhoneStep(host);
            case "safe_env_unbind_email":
                return new SafeEnvUnbindEmailStep(host);
            case "verify_phone_for_change":
                return new VerifyPhoneForChangeHandler(host);
            case "pii_input_email_for_change":
                return new PiiInputEmailForChangeStep(host);
            case "enter_phone_for_bind":
                return new EnterPhoneForBindStep(host);
            case "skippable_pii_input_phone":
                return new SkippablePiiInputPhoneStep(host);
            case "email_consent":
                return new EmailConsentFlowStep(host);
            case "verify_email_for_unbind_email":
                return new UnbindEmailVerifyStep(host);
            case "pii_verify_phone_for_change":
                return new VerifyPhoneForChangeStep(host);
            case "verify_password_for_unbind_phone":
                return new VerifyPasswordForUnbindPhoneFlow(host);
            case "unsafe_env_unbind_email":
                return new UnsafeEnvUnbindEmailStep(host);
            case "pii_verify_email_code_for_change":
                return new VerifyEmailCodeForChangeStep(host);
            case "verify_email_for_unbind_phone":
                return new UnbindPhoneEmailVerifyStep(host);
            case "pii_verify_email_for_bind":
                return new VerifyEmailForBindStep(host);
            case "skippable_pii_bind_email":
                return new SkippablePiiBindEmailStep(host);
            case "pii_bind_phone":
                return new PiiBindPhoneStep(host);
            case "verify_phone_for_unbind_email":
                return new UnbindEmailVerifyPhoneFlow(host);
            case "pii_input_email_for_bind":
                return new PiiInputEmailForBindStep(host);
            case "verify_password_for_change":
                return new VerifyPasswordForChangeFlow(host);
            case "verify_email_code_for_change":
                return new ChangeEmailVerifyCodeStep(host);
            case "verify_email_code_for_bind":
                return new BindEmailVerifyCodeStep(host);
            case "verify_password_for_unbind_email":
                return new VerifyPasswordForUnbindEmailFlow(host);
            case "pii_input_phone":
                return new PiiInputPhoneStep(host);
            case "pii_verify_email_code_for_bind":
                return new VerifyEmailCodeForBindStep(host);
            case "skippable_pii_bind_phone":
                return new SkippablePiiBindPhoneStep(host);
            case "verify_phone_for_bind":
                return new BindPhoneVerifyStep(host);
            case "safe_env_unbind_phone":
                return new SafeEnvUnbindPhoneStep(host);
            case "pii_verify_email_code_for_bind_ppt_only":
                return new VerifyEmailCodeForBindPptOnlyStep(host);
            case "input_email_for_bind":
                return new BindEmailInputStep(host);
            case "input_email_for_change":
                return new ChangeEmailInputStep(host);
            case "pii_verify_phone_for_bind":
                return new VerifyPhoneForBindStep(host);
            case "pii_bind_email":
                return new PiiBindEmailStep(host);
            // Callers must check for null, since an unknown id produces no handler.
            default:
                return null;
        }
    }
}
