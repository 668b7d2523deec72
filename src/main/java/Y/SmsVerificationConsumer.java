/*
 * Turns the results of account requests into tracking events and UI steps. The selector picks one
 * of seven actions. The target is cast to whatever that action needs: an AccountFlowHost for
 * selectors 0 to 4, an EmailLinkVerifyFragment for 5 and a HostActivity for 6. Selectors 0 to 4
 * each report a ClientSmsVerificationResultEvent with enter_from, enter_method, result, scene type
 * and submit type. They differ in success or failure, in whether the scene type is first mapped
 * through getActivationScene, and in extra fields. Selector 5 stores the outcome of sending an
 * email code, and selector 6 queues an email pop-up for users who are logged out.
 */
package Y;

import X.AccountFlowHost;
import X.AccountSmsRequests;
import X.ApiException6;
import X.AvailableWaysHelper;
import X.BindEmailReporter;
import X.BundleHelper;
import X.Consumer2;
import X.DefaultEmailPopUp;
import X.EmailCodeResult2;
import X.EmailCodeUtils;
import X.EmailPopUpHelper;
import X.HostActivity;
import X.InitialSceneEmailPopUp;
import X.LoginResponse2;
import X.LoginTracker;
import X.PopUpStyleProvider;
import X.PopupStateHelper;
import X.SmsCodeResult;
import X.TraceLogger;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.account.eventtracking.ClientSmsVerificationResultEvent;
import com.ss.android.ugc.aweme.account.eventtracking.ClientSubmitSmsCodeEvent;
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLinkVerifyFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public class SmsVerificationConsumer implements Consumer2 {
    public final int selector;
    /**
     * Its runtime type must match the cast the chosen action makes, or that action throws a
     * ClassCastException.
     */
    public Object target;
    /**
     * Sent unchanged by selectors 0 and 3, mapped through getActivationScene by 1, 2 and 4, and
     * used to pick branches in 5 and 6.
     */
    public int sceneType;

    public SmsVerificationConsumer(final int sceneType, final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
        this.sceneType = sceneType;
    }

    /**
     * The object must be an ApiException6; the event carries the raw scene type and a FAILURE
     * result.
     */
    public static final void quickSmsLoginFailed(final SmsVerificationConsumer consumer, final Object o) {
        TraceLogger.begin("NetworkHelper@8b8f.quickSmsLogin$3");
        final ApiException6 apiException6 = (ApiException6) o;
        ClientSmsVerificationResultEvent clientSmsVerificationResultEvent = new ClientSmsVerificationResultEvent();
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterFrom(), "enter_from");
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterMethod(), "enter_method");
        clientSmsVerificationResultEvent.setResult(SmsCodeResult.FAILURE.getValue());
        clientSmsVerificationResultEvent.setSceneType(consumer.sceneType);
        clientSmsVerificationResultEvent.setSubmitType(ClientSubmitSmsCodeEvent.SUBMIT_TYPE);
        clientSmsVerificationResultEvent.report();
        apiException6.getErrorCode();
        TraceLogger.end("NetworkHelper@8b8f.quickSmsLogin$3");
    }

    /**
     * Records the successful check with LoginTracker before building the event, whose scene type
     * is the activation scene mapped from the stored one.
     */
    public static final void validateCodeSuccess(final SmsVerificationConsumer consumer, final Object o) {
        TraceLogger.begin("NetworkHelper@8b8f.validateCode$2");
        final AccountFlowHost accountFlowHost = (AccountFlowHost) consumer.target;
        LoginTracker.reportSmsVerify(true, accountFlowHost);
        final ClientSmsVerificationResultEvent clientSmsVerificationResultEvent = new ClientSmsVerificationResultEvent();
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterFrom(), "enter_from");
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterMethod(), "enter_method");
        clientSmsVerificationResultEvent.setResult(SmsCodeResult.SUCCESS.getValue());
        clientSmsVerificationResultEvent.setSceneType(AccountSmsRequests.getActivationScene(consumer.sceneType));
        clientSmsVerificationResultEvent.setSubmitType(ClientSubmitSmsCodeEvent.SUBMIT_TYPE);
        clientSmsVerificationResultEvent.report();
        TraceLogger.end("NetworkHelper@8b8f.validateCode$2");
    }

    /**
     * Only an ApiException6 is recorded with LoginTracker as a failed check, but a FAILURE event
     * is reported for any object.
     */
    public static final void validateCodeFailure(final SmsVerificationConsumer consumer, final Object o) {
        TraceLogger.begin("NetworkHelper@8b8f.validateCode$3");
        if (o instanceof ApiException6) {
            final AccountFlowHost accountFlowHost = (AccountFlowHost) consumer.target;
            LoginTracker.reportSmsVerify(false, accountFlowHost);
        }
        final ClientSmsVerificationResultEvent clientSmsVerificationResultEvent = new ClientSmsVerificationResultEvent();
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterFrom(), "enter_from");
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterMethod(), "enter_method");
        clientSmsVerificationResultEvent.setResult(SmsCodeResult.FAILURE.getValue());
        clientSmsVerificationResultEvent.setSceneType(AccountSmsRequests.getActivationScene(consumer.sceneType));
        clientSmsVerificationResultEvent.setSubmitType(ClientSubmitSmsCodeEvent.SUBMIT_TYPE);
        clientSmsVerificationResultEvent.report();
        TraceLogger.end("NetworkHelper@8b8f.validateCode$3");
    }

    /**
     * The object must be an ApiException6, whose error code goes into the bind-account report
     * along with the enter_from value and the fixed "rebind_phone_click" and "phone" values.
     */
    public static final void changeMobileNumFailed(final SmsVerificationConsumer consumer, final Object o) {
        TraceLogger.begin("NetworkHelper@8b8f.changeMobileNum$4");
        final ApiException6 apiException6 = (ApiException6) o;
        final String enterFrom = ((AccountFlowHost) consumer.target).getMobParams().getEnterFrom();
        BindEmailReporter.reportBindAccountResult(apiException6.getErrorCode(), enterFrom, "rebind_phone_click", "phone", null);
        final ClientSmsVerificationResultEvent clientSmsVerificationResultEvent = new ClientSmsVerificationResultEvent();
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterFrom(), "enter_from");
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterMethod(), "enter_method");
        clientSmsVerificationResultEvent.setResult(SmsCodeResult.FAILURE.getValue());
        clientSmsVerificationResultEvent.setSceneType(consumer.sceneType);
        clientSmsVerificationResultEvent.setSubmitType(ClientSubmitSmsCodeEvent.SUBMIT_TYPE);
        // The page field is added only in this action and in the check-code success action.
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getPage(), "page");
        clientSmsVerificationResultEvent.report();
        TraceLogger.end("NetworkHelper@8b8f.changeMobileNum$4");
    }

    /**
     * Matches the validate-code success action, and also adds error_code "0" and the page.
     */
    public static final void checkCodeSuccess(final SmsVerificationConsumer consumer, final Object o) {
        TraceLogger.begin("NetworkHelper@8b8f.checkCode$2");
        final AccountFlowHost accountFlowHost = (AccountFlowHost) consumer.target;
        LoginTracker.reportSmsVerify(true, accountFlowHost);
        final ClientSmsVerificationResultEvent clientSmsVerificationResultEvent = new ClientSmsVerificationResultEvent();
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterFrom(), "enter_from");
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getEnterMethod(), "enter_method");
        clientSmsVerificationResultEvent.setResult(SmsCodeResult.SUCCESS.getValue());
        clientSmsVerificationResultEvent.setSceneType(AccountSmsRequests.getActivationScene(consumer.sceneType));
        clientSmsVerificationResultEvent.setSubmitType(ClientSubmitSmsCodeEvent.SUBMIT_TYPE);
        clientSmsVerificationResultEvent.addParam("0", "error_code");
        clientSmsVerificationResultEvent.addParam(((AccountFlowHost) consumer.target).getMobParams().getPage(), "page");
        clientSmsVerificationResultEvent.report();
        TraceLogger.end("NetworkHelper@8b8f.checkCode$2");
    }

    /**
     * Takes a LoginResponse2 whose result is an EmailCodeResult2, records that result against the
     * fragment's email, and finally tells the fragment the code was sent.
     */
    public static final void sendEmailCode(final SmsVerificationConsumer consumer, final Object o) {
        TraceLogger.begin("EmailLinkVerifyFragment@2352.sendCode$1");
        final LoginResponse2 loginResponse2 = (LoginResponse2) o;
        final EmailLinkVerifyFragment emailLinkVerifyFragment = (EmailLinkVerifyFragment) consumer.target;
        final String email = emailLinkVerifyFragment.getEmail();
        final EmailCodeResult2 result = (EmailCodeResult2) loginResponse2.result;
        EmailCodeUtils.recordEmailCodeResult(email, result);
        final String extractPassportTicket = EmailCodeUtils.extractPassportTicket((EmailCodeResult2) loginResponse2.result);
        // With no passport ticket, the bundle update and the available-ways fetch are skipped, but
        // onCodeSent still runs.
        if (extractPassportTicket != null) {
            final EmailLinkVerifyFragment emailLinkVerifyFragment2 = (EmailLinkVerifyFragment) consumer.target;
            final Bundle arguments = emailLinkVerifyFragment2.getArguments();
            if (arguments != null) {
                BundleHelper.putString("passport_ticket", extractPassportTicket, arguments);
            }
            final HostActivity activity = emailLinkVerifyFragment2.getActivity();
            // The fetch runs only when the fragment has an activity and its available-ways config
            // asks for it; the view model is scoped to that activity.
            if (activity != null && AvailableWaysHelper.getAvailableWaysConfig(emailLinkVerifyFragment2).shouldGetAvailableWays) {
                ViewModelProviders.of(activity).get(AvailableWaysViewModel.class).fetchAvailableWays(emailLinkVerifyFragment2.getEmail(), extractPassportTicket, emailLinkVerifyFragment2.getEnterFrom(), emailLinkVerifyFragment2.getEnterMethod(), emailLinkVerifyFragment2.getSourcePage(), emailLinkVerifyFragment2.getPage());
            }
        }
        final int sceneType = consumer.sceneType;
        // Only for scene types 23 and 13 is is_register forced to false in the fragment arguments;
        // other scene types leave the arguments as they are.
        if (sceneType == 23 || sceneType == 13) {
            final Bundle arguments2 = ((EmailLinkVerifyFragment) consumer.target).getArguments();
            if (arguments2 != null) {
                arguments2.putBoolean("is_register", false);
            }
        }
        ((EmailLinkVerifyFragment) consumer.target).onCodeSent();
        TraceLogger.end("EmailLinkVerifyFragment@2352.sendCode$1");
    }

    /**
     * Does nothing with the given object; it queues at most one pop-up for logged-out users and
     * resets the pop-up helper for logged-in users.
     */
    public static final void showEmailPopUp(final SmsVerificationConsumer consumer, final Object o) {
        TraceLogger.begin("EmailPopUp@351.showPopUpAsync$disposable$2");
        final HostActivity hostActivity = (HostActivity) consumer.target;
        final int sceneType = consumer.sceneType;
        if (!ServiceManager.get().getService(IAccountUserService.class).isLoggedIn()) {
            // Read once and passed to whichever pop-up is built, so every branch sees the same
            // value.
            final boolean shouldShow = EmailPopUpHelper.shouldShow;
            // Style 1 shows the default pop-up only for scenes 1 and 2; styles 2 and 3 act only
            // for scene 0; style 6 shows the default pop-up for any scene; other styles add
            // nothing. For example, style 4 with scene 3 adds a DefaultEmailPopUp and then calls
            // setShown(false).
            switch (PopUpStyleProvider.getStyle()) {
                case 1:
                    if (sceneType == 1 || sceneType == 2) {
                        PopupManager.addPopup(new DefaultEmailPopUp(hostActivity, sceneType, shouldShow), true);
                        break;
                    }
                    break;
                case 5:
                // Styles 4 and 5 always add a pop-up, the initial-scene kind for scene 0 and the
                // default kind otherwise, and then clear the shown state.
                case 4:
                    if (sceneType == 0) {
                        PopupManager.addPopup(new InitialSceneEmailPopUp(sceneType, hostActivity, shouldShow), true);
                    }
                    else {
                        PopupManager.addPopup(new DefaultEmailPopUp(hostActivity, sceneType, shouldShow), true);
                    }
                    PopupStateHelper.setShown(false);
                    break;
                case 3:
                    if (sceneType == 0) {
                        PopupManager.addPopup(new DefaultEmailPopUp(hostActivity, sceneType, shouldShow), true);
                        break;
                    }
                    break;
                case 6:
                    PopupManager.addPopup(new DefaultEmailPopUp(hostActivity, sceneType, shouldShow), true);
                    // As with styles 4 and 5, the shown state is cleared after the pop-up is
                    // added.
                    PopupStateHelper.setShown(false);
                    break;
                case 2:
                    if (sceneType == 0) {
                        PopupManager.addPopup(new InitialSceneEmailPopUp(sceneType, hostActivity, shouldShow), true);
                        break;
                    }
                    break;
            }
        }
        else {
            EmailPopUpHelper.resetPopUp();
        }
        TraceLogger.end("EmailPopUp@351.showPopUpAsync$disposable$2");
    }

    @Override
    public final void accept(final Object o) {
        // The selector is fixed at construction; values outside 0 to 6 make this a no-op.
        switch (this.selector) {
            case 6: {
                showEmailPopUp(this, o);
                break;
            }
            case 5: {
                sendEmailCode(this, o);
                break;
            }
            case 4: {
                checkCodeSuccess(this, o);
                break;
            }
            case 3: {
                changeMobileNumFailed(this, o);
                break;
            }
            case 2: {
                validateCodeFailure(this, o);
                break;
            }
            case 1: {
                validateCodeSuccess(this, o);
                break;
            }
            case 0: {
                quickSmsLoginFailed(this, o);
                break;
            }
        }
    }
}
