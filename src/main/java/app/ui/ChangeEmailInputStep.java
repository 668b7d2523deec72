/*
 * Runs the email-input step of an email change flow: it reacts to two actions from the email input
 * screen and sends a verification code to the entered address, unless a cached resend timer for
 * that address is still active. handleAction picks the request type and hands off to changeEmail,
 * which either short-circuits into onEmailChangeSent or starts the send-code request. Outcome
 * flags go into the host's shared Bundle for later steps to read. getPageConfig and getFragment
 * supply the screen, and getId returns the key FlowStepFactory maps to this class.
 */
package app.ui;

import Y.FlowActionConsumer;
import Y.ConsumerDispatcher4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.account.changemail.ChangeEmailFragment;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class ChangeEmailInputStep extends BaseBindingFlowHandler {
    public final FlowHost host;

    public ChangeEmailInputStep(FlowHost flowHost) {
        this.host = flowHost;
    }

    @Override
    public FlowHost getHost() {
        return this.host;
    }

    @Override
    public final void handleAction(FlowAction action, FlowCallback callback) {
        // Only these two actions are handled; any other action is ignored and the callback is
        // never invoked for it.
        if (action instanceof CommonInputEmailFragment.InputEmailActions.VerifySameEmailAction) {
            // Set before the request starts, so the flag stays set even if sending the code later
            // fails.
            getHost().getData().putBoolean("is_changing_same_email", true);
            CommonInputEmailFragment.InputEmailActions.VerifySameEmailAction verifySameEmailAction =
                    (CommonInputEmailFragment.InputEmailActions.VerifySameEmailAction) action;
            // The same-email path sends with type 6 and does not call onVerifyStart.
            changeEmail(verifySameEmailAction.getFragment(), verifySameEmailAction.getParams(), 6, callback);
        } else if (action instanceof CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction) {
            CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction clickSendCodeAction =
                    (CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction) action;
            BaseAccountFlowFragment fragment = clickSendCodeAction.getFragment();
            ClickSendCodeActionParams params = clickSendCodeAction.getParams();
            // Hook runs before the request, and only on the send-code path.
            onVerifyStart();
            changeEmail(fragment, params, 7, callback);
        }
    }

    /**
     * Empty here; subclasses may override it to react when a send-code click starts.
     */
    public void onVerifyStart() {
    }

    /**
     * The type argument is passed unchanged as the last argument of SEND_EMAIL_CODE, e.g. 6 for
     * the same-email check and 7 for a normal send.
     */
    public final void changeEmail(final BaseAccountFlowFragment fragment, final ClickSendCodeActionParams dt, int type, final FlowCallback callback) {
        Bundle data = getHost().getData();
        // The cache lookup is keyed by activity, email and flow type; a null holder or null step
        // falls through to a fresh send.
        StepHolder holder = FlowStateStore.getCachedStep(fragment.getActivity(), dt.email, fragment.getFlowType());
        if (holder != null) {
            CodeResendTimer step = holder.step;
            // A code is still pending for this address, so skip sending another one
            if (step != null && step.isActive()) {
                // Passes false so code_sent records that no new code went out on this path.
                onEmailChangeSent(fragment, false, callback);
                return;
            }
        }
        // The email is stored in the shared Bundle before the request, with "user_click" as its
        // source; success goes to a FlowActionConsumer bound to this step and fragment, failure
        // goes to the callback, and execute starts it.
        PhoneLoginHelper.INSTANCE.putEmailToBundle(data, dt.email);
        ((ObservableFactory) ChangeEmailFragment.SEND_EMAIL_CODE.invoke(fragment, dt.email, "user_click", null, Integer.valueOf(type))).subscribe(new FlowActionConsumer(this, fragment, callback, 9)).onError(new ConsumerDispatcher4(callback, 136)).execute();
    }

    /**
     * The boolean is written as code_sent, and exactly one of the two success-toast flags is set
     * true, chosen by whether the fragment's enter method and origin mark a third-party email
     * change; the other flag is left as it was.
     */
    public final void onEmailChangeSent(BaseAccountFlowFragment fragment, boolean z, AuthResultCallback authResultCallback) {
        boolean isThirdPartyEmailChange = TrackingParams.INSTANCE.isThirdPartyEmailChange(fragment.getEnterMethod(), fragment.getEnterFrom());
        Bundle data = getHost().getData();
        PhoneLoginHelper.INSTANCE.getClass();
        data.putBoolean("code_sent", z);
        if (isThirdPartyEmailChange) {
            data.putBoolean("show_3p_change_email_success_toast", true);
        } else {
            data.putBoolean("show_modify_email_success_toast", true);
        }
        // The callback is optional; when present it gets a success with a null result and true.
        if (authResultCallback != null) {
            authResultCallback.onSuccess(null, true);
        }
    }

    @Override
    public final AccountStepConfig getPageConfig() {
        AppContextHolder.INSTANCE.getClass();
        Context context = AppContextHolder.getContext();
        // Starts from a config with default arguments, then overwrites the fields this screen
        // needs: a blank title, hidden, and dismissible.
        AccountStepConfig config = new AccountStepConfig(null, null, false, null, null, false, null, false, false, null, false, null, null, null, null, 67108863);
        config.message = context.getString(R.string.avy);
        config.description = null;
        config.title = " ";
        config.visible = false;
        config.dismissible = true;
        config.action = new CTAButtonConfig(null, 3);
        return config;
    }

    @Override
    public final Fragment getFragment() {
        // A new fragment instance is created on every call.
        return new ChangeEmailFragment();
    }

    @Override
    public String getId() {
        return "input_email_for_change";
    }
}
