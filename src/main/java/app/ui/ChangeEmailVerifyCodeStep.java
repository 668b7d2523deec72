/*
 * Runs the code-verification step of an email change flow, dispatching actions from the code-entry
 * and related screens. Actions that switch to password creation or back to email input report
 * success at once without a request. A resend action sends a fresh code, and a verify action
 * builds request parameters from the request type, the fragment's tracking data, the stored ticket
 * and the from_changePwd flag, then submits the email and code. Responses go to consumers that
 * report through the flow callback. getPageConfig shows a subtitle with the stored email
 * highlighted.
 */
package app.ui;

import Y.MultiActionConsumer2;
import Y.ConsumerDispatcher4;
import Y.AccountFlowConsumer2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.account.changemail.ChangeEmailFragment;
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailVerifyFragment;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChangeEmailVerifyCodeStep implements FlowStep {
    public final FlowHost host;

    public ChangeEmailVerifyCodeStep(FlowHost host) {
        this.host = host;
    }

    @Override
    public FlowHost getHost() {
        return this.host;
    }

    @Override
    public final void handleAction(FlowAction action, FlowCallback callback) {
        // Both this action and the next need no server call, so success is reported immediately
        // with a null result.
        if (action instanceof BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction) {
            callback.onSuccess(null, true);
            return;
        }
        if (action instanceof CommonInputEmailFragment.InputEmailActions.ClickChangeEmailAction) {
            callback.onSuccess(null, true);
            return;
        }
        // Resend always uses type 7 and the "resend" source, and calls the prepareSend hook first.
        if (action instanceof InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction) {
            SendEmailCodeFunction sendFunction = ChangeEmailFragment.SEND_EMAIL_CODE;
            InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction resendAction = (InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction) action;
            InputCodeFragmentV2 fragment = resendAction.getFragment();
            String email = resendAction.getParams().email;
            prepareSend();
            ((ObservableFactory) sendFunction.invoke(fragment, email, "resend", null, Integer.valueOf(7))).subscribe(new MultiActionConsumer2(callback, action, 19)).onError(new ConsumerDispatcher4(callback, 142)).execute();
            return;
        }
        if (action instanceof InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction) {
            Bundle data = getHost().getData();
            AppContextHolder.INSTANCE.getClass();
            Context context = AppContextHolder.getContext();

            // Request parameters start with the type, then tracking parameters are merged in, so a
            // tracking entry named "type" would replace it.
            HashMap<String, String> params = new HashMap<>();
            prepareSend();
            prepareSend();
            params.put("type", RequestParamUtils.sanitize(String.valueOf(7)));

            TrackingParams trackingParams = TrackingParams.INSTANCE;
            InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction verifyAction = (InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction) action;
            BaseAccountFlowFragment fragment = verifyAction.getFragment();
            trackingParams.getClass();
            Map<String, String> trackingTemp2 = TrackingParams.buildTrackingParams(fragment);

            // Copying into a LinkedHashMap keeps the base tracking order and lets the extra
            // parameters overwrite any matching keys.
            Map<String, String> temp_trackingParams = new LinkedHashMap(trackingTemp2);
            InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction verifyAction2 = (InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction) action;

            temp_trackingParams.putAll(TrackingParams.buildExtraParams(verifyAction2.getFragment()));
            params.putAll(temp_trackingParams);

            AccountSmsRequests smsRequests = AccountSmsRequests.INSTANCE;
            BaseAccountFlowFragment fragment2 = verifyAction2.getFragment();
            BaseAccountFlowFragment fragment3 = verifyAction2.getFragment();
            String email = verifyAction2.getParams().email;
            String code = verifyAction2.getParams().code;

            // The ticket falls back to an empty string when the Bundle is null or has no ticket
            // entry.
            String ticket = "";
            PhoneLoginHelper.INSTANCE.getClass();
            if (data != null) {
                String t = data.getString("ticket", "");
                if (t != null) {
                    ticket = t;
                }
            }

            // Defaults to false when the flag was never set by an earlier step.
            boolean fromChangePwd = getHost().getData().getBoolean("from_changePwd", false);
            String sourceTag = verifyAction2.getParams().sourceTag;
            String extraTag = verifyAction2.getParams().extraTag;

            // Success goes to an AccountFlowConsumer2 given the action, Bundle, context and
            // callback; failure goes to the callback, and execute starts the request.
            smsRequests.sendLoginCode(fragment2, fragment3, email, code, ticket, fromChangePwd, params, sourceTag, extraTag)
                    .subscribe(new AccountFlowConsumer2(action, data, context, callback, 4))
                    .onError(new ConsumerDispatcher4(callback, 143))
                    .execute();
        }
    }

    /**
     * Empty here; subclasses may override it to run work before a code is sent or verified.
     */
    public void prepareSend() {
    }

    @Override
    public final void onStepAttach() {
    }

    @Override
    public void onFlowEnd() {
    }

    /**
     * The subtitle embeds the stored email; when show_edit_icon is true an edit icon is appended,
     * and the email text is then marked and highlighted with a theme color.
     */
    @Override
    public final AccountStepConfig getPageConfig() {
        AppContextHolder.INSTANCE.getClass();
        Context context = AppContextHolder.getContext();
        Bundle data = getHost().getData();
        PhoneLoginHelper.INSTANCE.getClass();
        String email = PhoneLoginHelper.getEmail(data);
        AccountStepConfig config = new AccountStepConfig(null, null, false, null, null, false, null, false, false, null, false, null, null, null, null, 67108863);
        config.message = context.getString(R.string.avj);
        String subtitle = context.getString(R.string.if7, email);
        config.description = HighlightUtils.applyHighlight(HighlightUtils.markSpans(data.getBoolean("show_edit_icon") ? EditIconHelper.appendEditIcon(context, subtitle) : subtitle, new String[]{email}, 52), context, R.attr.a0t, email);
        config.title = " ";
        config.visible = false;
        return config;
    }

    @Override
    public final Fragment getFragment() {
        // A new verification fragment is created on every call.
        return new ChangeEmailVerifyFragment();
    }

    @Override
    public String getId() {
        return "verify_email_code_for_change";
    }
}
