/*
 * Maps each account-flow page type to a newly built fragment for that page. Many types share one
 * fragment class. The method attaches no arguments to the result; the step factories in this
 * package copy a host's arguments and set current_page themselves. Nothing is cached, and a type
 * with no case raises an exception rather than returning null.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.agegate.ftc.FtcCreateAccountFragment;
import com.ss.android.ugc.aweme.account.agegate.ftc.FtcCreatePasswordFragment;
import com.ss.android.ugc.aweme.account.bind.BindEmailCodeVerifyFragment;
import com.ss.android.ugc.aweme.account.bind.BindEmailFragment;
import com.ss.android.ugc.aweme.account.bind.BindPhoneCodeVerifyFragment;
import com.ss.android.ugc.aweme.account.bind.BindTOTPFragment;
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailFragment;
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailVerifyFragment;
import com.ss.android.ugc.aweme.account.changemail.VerifyEmailBeforeChangeFragment;
import com.ss.android.ugc.aweme.account.login.passkey.RecoveryPasskeyUpsellFragment;
import com.ss.android.ugc.aweme.account.login.passkey.SettingsPasskeySetupFragment;
import com.ss.android.ugc.aweme.account.login.twostep.AddCurrentAuthDeviceFragment;
import com.ss.android.ugc.aweme.account.login.twostep.RecentDevicesFragment;
import com.ss.android.ugc.aweme.account.login.twostep.TOTPCodeVerifyFragment;
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesFragment;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifyEmailFor2046Fragment;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifySmsFor2046Fragment;
import com.ss.android.ugc.aweme.account.login.twostep.VerifyEmailForTicketFragment;
import com.ss.android.ugc.aweme.account.login.twostep.VerifyPhoneForTicketFragment;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.AccountPrivateAccountTipsFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.ChildrenChangePasswordFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CreatePasswordFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLinkVerifyFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLoginFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailOTPLoginCodeVerifyFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailOTPSignupCodeVerifyFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailSignUpTabFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailSignUpWithoutTabFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.ForceVerifyPhoneInputCodeFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.GSMAProcessHandlingFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputEmailFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPasswordFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.LoginChooseAccountsFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PaPromptAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhlAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneCodeLoginVerifyOrBindFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneEmailLoginFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneEmailSignUpFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneLoginFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneNon1pBindFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneSignUpFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SetAvatarFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SetAvatarNicknameFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SetNicknameFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SignUpTermsConsentFragment;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;
import com.ss.android.ugc.aweme.account.setpwd.EmailCodeChangePwdFragment;
import com.ss.android.ugc.aweme.account.setpwd.OrgLoginOtpFragment;
import com.ss.android.ugc.aweme.account.setpwd.PhoneChangePwdVerifyFragment;
import com.ss.android.ugc.aweme.account.setpwd.VerifyPasswordFragment;
import com.ss.android.ugc.aweme.account.unbind.UnbindConfirmFragment;
import com.ss.android.ugc.aweme.account.unbind.UnbindInputCodeFragment;
import com.ss.android.ugc.aweme.account.verify.ConfirmEmailFragment;
import com.ss.android.ugc.aweme.account.verify.VerifyEmailCodeFragment;
import com.ss.android.ugc.aweme.account.verify.VerifyPhoneFragment;

/**
 * Holds only the static create method and keeps no state between calls.
 */
public final class LoginFlowFactory {
    public static final LoginFlowFactory INSTANCE = new LoginFlowFactory();

    /**
     * Returns a new fragment on every call and never null. A null type makes the switch itself
     * throw NullPointerException before any case is checked.
     */
    public static BaseAccountFlowFragment create(NextPageType type) {
        switch (type) {
            // Eight code-entry types, phone SMS for several purposes plus email sign-up, share
            // InputCodeFragment. Other email code types below get their own fragments.
            case EMAIL_SMS_FIND_PASSWORD:
            case PHONE_SMS_FIND_PASSWORD:
            case PHONE_SMS_SIGN_UP:
            case PHONE_SMS_LOGIN:
            case EMAIL_SMS_SIGN_UP:
            case PHONE_SMS_BIND:
            case PHONE_SMS_VERIFY:
            case PHONE_SMS_MODIFY:
                return new InputCodeFragment();

            // Email verification codes go to a dedicated fragment, unlike EMAIL_SMS_SIGN_UP above.
            case EMAIL_SMS_VERIFY:
                return new VerifyEmailCodeFragment();

            // Four phone-number entry types share one input fragment. This includes the
            // force-verify entry step, whose code step below uses
            // ForceVerifyPhoneInputCodeFragment rather than InputCodeFragment.
            case INPUT_PHONE_FIND_PASSWORD:
            case INPUT_PHONE_BIND:
            case INPUT_PHONE_MODIFY:
            case REGISTER_OR_LOGIN_FORCE_VERIFY_PHONE_INPUT_PHONE:
                return new InputPhoneFragment();

            // Only the find-password email entry is handled here; the email bind and change
            // entries map to their own fragments further down.
            case INPUT_EMAIL_FIND_PASSWORD:
                return new InputEmailFragment();

            // Five password-entry types share InputPasswordFragment, including the three
            // switch-to-password variants.
            case PHONE_PASSWORD_LOGIN:
            case EMAIL_OTP_LOGIN_SWITCH_TO_PASSWORD:
            case FAILED_3P_PASSWORD_LOGIN:
            case EMAIL_HL_LOGIN_SWITCH_TO_PASSWORD:
            case PHONE_HL_LOGIN_SWITCH_TO_PASSWORD:
                return new InputPasswordFragment();

            // PHONE_EMAIL_LOGIN and PHONE_EMAIL_SIGN_UP yield the host fragments from which the
            // step factories in this package copy arguments and title strings.
            case PHONE_EMAIL_LOGIN:
                return new PhoneEmailLoginFragment();

            case PHONE_EMAIL_SIGN_UP:
                return new PhoneEmailSignUpFragment();

            case CREATE_NICKNAME:
                return new SetNicknameFragment();

            // This is the same fragment class that PhoneLoginStepFactory builds directly and tags
            // with INPUT_PHONE_LOGIN as current_page.
            case INPUT_PHONE_LOGIN:
                return new PhoneLoginFragment();

            // Creating and resetting passwords for email or phone all use one fragment. The FTC,
            // children and 1P password pages are mapped separately.
            case CREATE_PASSWORD_FOR_EMAIL:
            case CREATE_PASSWORD_FOR_PHONE:
            case RESET_PASSWORD_FOR_EMAIL:
            case RESET_PASSWORD_FOR_PHONE:
                return new CreatePasswordFragment();

            case PHONE_SMS_CHANGE_PASSWORD:
                return new PhoneChangePwdVerifyFragment();

            // Both types map to EmailLoginFragment, the page EmailLoginStepFactory creates with
            // INPUT_EMAIL_LOGIN as current_page.
            case EMAIL_PASSWORD_LOGIN:
            case INPUT_EMAIL_LOGIN:
                return new EmailLoginFragment();

            // Matches PhoneSignUpStepFactory, which builds this fragment with INPUT_PHONE_SIGN_UP
            // as current_page.
            case INPUT_PHONE_SIGN_UP:
                return new PhoneSignUpFragment();

            // Gives the tabbed sign-up page that EmailSignUpStepFactory also builds, while
            // EMAIL_SIGNUP below gives the variant without tabs.
            case INPUT_EMAIL_SIGN_UP:
                return new EmailSignUpTabFragment();

            case EMAIL_SIGNUP:
                return new EmailSignUpWithoutTabFragment();

            case EMAIL_SMS_CHANGE_PASSWORD:
                return new EmailCodeChangePwdFragment();

            // CHANGE_PASSWORD here and CREATE_PASSWORD_FOR_1P further down both return
            // BaseUpdatePasswordFragment. This method gives the new instance no sign of which type
            // asked for it.
            case CHANGE_PASSWORD:
                return new BaseUpdatePasswordFragment();

            // Four password checks share VerifyPasswordFragment: one two-step, one plain and two
            // unbind. The unbind variants that verify by code go to UnbindInputCodeFragment
            // instead.
            case TWO_STEP_PHONE_VERIFY_PASSWORD_2SV:
            case VERIFY_PASSWORD:
            case UNBIND_EMAIL_VERIFY_USING_PASSWORD:
            case UNBIND_PHONE_VERIFY_USING_PASSWORD:
                return new VerifyPasswordFragment();

            // Email bind entry and its code check use separate bind fragments, as do email change
            // entry, the change code check and the verification before a change.
            case INPUT_EMAIL_BIND:
                return new BindEmailFragment();

            case EMAIL_SMS_BIND:
                return new BindEmailCodeVerifyFragment();

            case INPUT_EMAIL_CHANGE:
                return new ChangeEmailFragment();

            case EMAIL_SMS_CHANGE:
                return new ChangeEmailVerifyFragment();

            case VERIFY_EMAIL_BEFORE_CHANGE:
                return new VerifyEmailBeforeChangeFragment();

            case CONFIRM_EMAIL_BEFORE_VERIFY:
                return new ConfirmEmailFragment();

            case VERIFY_PHONE:
                return new VerifyPhoneFragment();

            // Three terms-consent types share one consent fragment.
            case TERMS_CONSENT_SIGN_UP_THIRD_PARTY:
            case TERMS_CONSENT_SIGN_UP:
            case TERMS_CONSENT_NEW_PHONE_USER:
                return new SignUpTermsConsentFragment();

            // FTC account creation, FTC password creation and the children's password change each
            // get their own fragment.
            case FTC_CREATE_ACCOUNT:
                return new FtcCreateAccountFragment();

            case FTC_CREATE_PASSWORD:
                return new FtcCreatePasswordFragment();

            case CHANGE_PASSWORD_FOR_CHILDREN:
                return new ChildrenChangePasswordFragment();

            // Two two-step email-code types share one fragment, while the single two-step SMS type
            // gets another.
            case TWO_STEP_PHONE_VERIFY_EMAIL_CODE_2SV:
            case TWO_STEP_EMAIL_PASSWORD_VERIFY_EMAIL_CODE_2SV:
                return new TwoStepVerifyEmailFor2046Fragment();

            case TWO_STEP_EMAIL_PASSWORD_VERIFY_SMS_2SV:
                return new TwoStepVerifySmsFor2046Fragment();

            case VERIFY_EMAIL_FOR_TICKET:
                return new VerifyEmailForTicketFragment();

            case VERIFY_PHONE_FOR_TICKET:
                return new VerifyPhoneForTicketFragment();

            case PRIVATE_ACCOUNT_TIPS:
                return new AccountPrivateAccountTipsFragment();

            // One confirmation fragment serves both email and phone unbinding, and the four unbind
            // code-verification types share UnbindInputCodeFragment.
            case UNBIND_EMAIL_CONFIRM:
            case UNBIND_PHONE_CONFIRM:
                return new UnbindConfirmFragment();

            case UNBIND_EMAIL_VERIFY_USING_EMAIL:
            case UNBIND_EMAIL_VERIFY_USING_PHONE:
            case UNBIND_PHONE_VERIFY:
            case UNBIND_PHONE_VERIFY_USING_EMAIL:
                return new UnbindInputCodeFragment();

            // The forced phone verification code step has its own fragment, not the shared
            // InputCodeFragment.
            case REGISTER_OR_LOGIN_FORCE_VERIFY_PHONE_INPUT_CODE:
                return new ForceVerifyPhoneInputCodeFragment();

            case CREATE_PASSWORD_FOR_1P:
                return new BaseUpdatePasswordFragment();

            case TOTP_BIND:
                return new BindTOTPFragment();

            case VERIFY_TOTP:
                return new TOTPCodeVerifyFragment();

            // Avatar alone and avatar plus nickname are separate pages from the
            // SetNicknameFragment used by CREATE_NICKNAME.
            case CREATE_AVATAR:
                return new SetAvatarFragment();

            case CREATE_AVATAR_AND_NICKNAME:
                return new SetAvatarNicknameFragment();

            // PRIVATE_ACCOUNT_PROMPT and PRIVATE_ACCOUNT_TIPS map to different fragments.
            case PRIVATE_ACCOUNT_PROMPT:
                return new PaPromptAccountFlowFragment();

            case PRIVACY_HIGHLIGHT_FOR_TEENS:
                return new PhlAccountFlowFragment();

            // Each device page has its own fragment: adding the current device, trusted devices
            // and recent devices.
            case ADD_AUTH_DEVICE:
                return new AddCurrentAuthDeviceFragment();

            case TRUSTED_DEVICE:
                return new TrustedDevicesFragment();

            case RECENT_DEVICE:
                return new RecentDevicesFragment();

            case PASSKEY:
                return new SettingsPasskeySetupFragment();

            case PASSKEY_UPSELL:
                return new RecoveryPasskeyUpsellFragment();

            // Email OTP login and sign-up code checks use separate fragments, and the email link
            // type has its own page.
            case EMAIL_OTP_LOGIN:
                return new EmailOTPLoginCodeVerifyFragment();

            case EMAIL_LINK_LOGIN_OR_SIGNUP:
                return new EmailLinkVerifyFragment();

            case EMAIL_OTP_SIGNUP:
                return new EmailOTPSignupCodeVerifyFragment();

            // These phone bind types do not use the InputCodeFragment that PHONE_SMS_BIND gets.
            // OPTIONAL_PHONE_SMS_BIND likewise maps to BindPhoneCodeVerifyFragment.
            case NON1P_PHONE_BIND:
                return new PhoneNon1pBindFragment();

            case VERIFY_OR_BIND_PHONE:
                return new PhoneCodeLoginVerifyOrBindFragment();

            case ORG_OTP_LOGIN:
                return new OrgLoginOtpFragment();

            case GSMA_VERIFY:
                return new GSMAProcessHandlingFragment();

            case ACCOUNT_SELECTIONS:
                return new LoginChooseAccountsFragment();

            case OPTIONAL_PHONE_SMS_BIND:
                return new BindPhoneCodeVerifyFragment();

            // Any enum constant not listed above lands here and throws IllegalArgumentException.
            // For a type X the message reads Unknown step X in LoginFlowFactory.
            default:
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("Unknown step ").append(type).append(" in LoginFlowFactory");
                throw new IllegalArgumentException(StringBuilderUtils.build(sb));
        }
    }
}
