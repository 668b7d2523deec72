/*
 * Moves a sign-up or login flow on once an account request returns, with switchIndex picking one
 * of four handlers at construction. Handlers 0, 2 and 3 take a LoginResponse2, log the success,
 * then go on by opening the next page, handing email sign-up to the activity, or passing the
 * result to SignUpFlowHelper. Handler 1 takes the failed request's exception and routes it by
 * error code to a dismiss callback or a message callback. The six Object fields hold different
 * types per handler, so a consumer must be built with values laid out as its chosen handler casts
 * them.
 */
package Y;

import X.AgeGateTracker2;
import X.AuthResult2;
import X.AuthResult3;
import X.AuthResult4;
import X.ApiException6;
import X.ActivityFlowCallback;
import X.FlowCallback3;
import X.LoginHelper2;
import X.LoginResponse2;
import X.LoginScene;
import X.LoginTracker;
import X.NextPageType;
import X.PageAction;
import X.PendingSignupHolder;
import X.SignUpFlowHelper;
import X.ThirdPartyStepHandler;
import X.TraceLogger;
import X.Consumer2;
import X.ViewUtils5;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper;
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function2;

public class SignUpResultConsumer implements Consumer2 {
    public final int switchIndex;
    /**
     * Field roles change by handler: helper is a Bundle in case 0, a BaseAccountFlowFragment in
     * case 1, and a SetPasswordMobHelper in cases 2 and 3.
     */
    public Object helper;
    public Object fragment;
    public String source;
    public Object pageParam;
    public Object args;
    public Object extra;

    /**
     * Its typed parameters match what case 3 reads for helper, fragment, pageParam and args.
     */
    public SignUpResultConsumer(SetPasswordMobHelper helper, BaseAccountFlowFragment fragment, String source, ThirdPartyStepHandler stepHandler, NextPageType pageParam, Bundle args, ActivityFlowCallback extra, int switchIndex) {
        this.switchIndex = switchIndex;
        this.helper = helper;
        this.fragment = fragment;
        this.source = source;
        this.pageParam = pageParam;
        this.args = args;
        this.extra = extra;
    }

    /**
     * Untyped form: source is the second parameter here but fills the same field, so callers only
     * need to match the roles of the chosen handler.
     */
    public SignUpResultConsumer(Object helper, String source, Object fragment, Object pageParam, Object args, Object extra, int switchIndex) {
        this.switchIndex = switchIndex;
        this.helper = helper;
        this.source = source;
        this.fragment = fragment;
        this.pageParam = pageParam;
        this.args = args;
        this.extra = extra;
    }

    public static final void handleSuccessRegister(SignUpResultConsumer consumer, Object result) {
        TraceLogger.begin("SignUpOrLoginActivity@7602.handleSuccess$4$1");
        LoginResponse2 resp = (LoginResponse2) result;

        // In this handler helper is the Bundle that is later amended and passed to the next page.
        ViewUtils5.logEvent("platform_profile", "sms_verification", (Bundle) consumer.helper);

        String str = consumer.source;
        BaseAccountFlowFragment baseAccountFlowFragment = (BaseAccountFlowFragment) consumer.fragment;
        AuthResult4 authResult = ((AuthResult2) resp.data).contentLayout;
        LoginTracker.trackSuccess(true, str, baseAccountFlowFragment, authResult, null);

        BaseAccountFlowFragment baseAccountFlowFragment2 = (BaseAccountFlowFragment) consumer.fragment;
        LoginScene loginScene = LoginScene.SIGN_UP;
        NextPageType currentStage = baseAccountFlowFragment2.getCurrentPageType();
        AuthResult4 authResult2 = ((AuthResult2) resp.data).contentLayout;
        // Starts the sign-up flow from the fragment's current page with the response's content
        // layout, before any navigation.
        LoginHelper2.startFlow(baseAccountFlowFragment2, baseAccountFlowFragment2, loginScene, currentStage, null, authResult2);
        // Drops any pending sign-up held in PendingSignupHolder once this sign-up has succeeded.
        if (PendingSignupHolder.hasPending()) {
            PendingSignupHolder.pending = null;
        }

        NextPageType pageParam = (NextPageType) consumer.pageParam;
        PageAction pageAction = PageAction.LOAD_OPTIONAL_PAGES;
        AgeGateTracker2.logAfterAgeGate(pageParam, pageAction, false);

        SignUpOrLoginActivity signUpOrLoginActivity = (SignUpOrLoginActivity) consumer.args;
        Bundle bundle = (Bundle) consumer.helper;
        // previous_page must be written before goToNextPage, because this same bundle is what the
        // next page receives; its value comes from AGE_GATE_POST_PHONE_SIGNUP.
        bundle.putInt("previous_page", NextPageType.AGE_GATE_POST_PHONE_SIGNUP.getValue());
        signUpOrLoginActivity.goToNextPage(bundle);

        // Age-gate events are logged as load-optional-pages and then dismiss around the
        // navigation; last, the callback in extra is called with the fragment and TRUE.
        AgeGateTracker2.logAfterAgeGate((NextPageType) consumer.pageParam, PageAction.DISMISS, false);
        ((Function2) consumer.extra).invoke((BaseAccountFlowFragment) consumer.fragment, Boolean.TRUE);
        TraceLogger.end("SignUpOrLoginActivity@7602.handleSuccess$4$1");
    }

    public static final void handleSuccessError(SignUpResultConsumer consumer, Object result) {
        TraceLogger.begin("SignUpOrLoginActivity@7602.handleSuccess$4$2");
        // result must be an ApiException6; any other Throwable fails this cast.
        ApiException6 e = (ApiException6) ((Throwable) result);

        int errCode = e.getErrorCode();
        String source = consumer.source;
        BaseAccountFlowFragment fragment = (BaseAccountFlowFragment) consumer.helper;
        LoginTracker.trackError(true, errCode, source, fragment, null);

        int errCode2 = e.getErrorCode();
        // Dismiss codes are checked first, so a code in both sets dismisses and shows no dialog;
        // the dismiss path logs DISMISS and calls the pageParam callback with the fragment and
        // TRUE.
        if (SignUpOrLoginActivity.dismissErrorCodes.contains(errCode2)) {
            NextPageType pageParam = (NextPageType) consumer.fragment;
            PageAction pageAction = PageAction.DISMISS;
            AgeGateTracker2.logAfterAgeGate(pageParam, pageAction, false);
            ((Function2) consumer.pageParam).invoke((BaseAccountFlowFragment) consumer.helper, Boolean.TRUE);
        } else if (SignUpOrLoginActivity.dialogErrorCodes.contains(errCode2)) {
            // Dialog codes call the args callback with the message and 1; every other code passes
            // 0 instead.
            Function2 function2 = (Function2) consumer.args;
            String errorMsg = e.getMessage();
            // A null exception message is replaced by the activity's string resource, so the
            // callback never gets null.
            if (errorMsg == null) {
                errorMsg = ((SignUpOrLoginActivity) consumer.extra).getString(R.string.ipj);
            }
            function2.invoke(errorMsg, 1);
        } else {
            Function2 function22 = (Function2) consumer.args;
            String errorMsg = e.getMessage();
            if (errorMsg == null) {
                errorMsg = ((SignUpOrLoginActivity) consumer.extra).getString(R.string.ipj);
            }
            function22.invoke(errorMsg, 0);
        }
        TraceLogger.end("SignUpOrLoginActivity@7602.handleSuccess$4$2");
    }

    /**
     * Cases 2 and 3 log the same email success, first through SetPasswordMobHelper with code 0 and
     * then through LoginTracker with the response's user id; they differ only in how the flow goes
     * on.
     */
    public static final void handleSuccessEmail(SignUpResultConsumer consumer, Object result) {
        TraceLogger.begin("SignUpOrLoginActivity@7602.handleSuccess$6$1");
        LoginResponse2 resp = (LoginResponse2) result;
        SetPasswordMobHelper setPasswordMobHelper = (SetPasswordMobHelper) consumer.helper;
        boolean isSuccessful = true;
        String enterFrom = ((BaseAccountFlowFragment) consumer.fragment).getEnterFrom();
        String enterMethod = ((BaseAccountFlowFragment) consumer.fragment).getEnterMethod();
        String enterType = ((BaseAccountFlowFragment) consumer.fragment).getEnterType();
        String source = consumer.source;
        setPasswordMobHelper.logResult(isSuccessful, "email", enterFrom, enterMethod, enterType, 0, (BaseAccountFlowFragment) consumer.fragment, source);

        String str = "email";
        BaseAccountFlowFragment baseAccountFlowFragment = (BaseAccountFlowFragment) consumer.fragment;
        AuthResult4 userId = ((AuthResult3) resp.data).anchorUserId;
        // Then the activity in pageParam continues the email sign-up with the fragment, the bundle
        // in args, the user id and the callback in extra.
        LoginTracker.trackSuccess(true, str, baseAccountFlowFragment, userId, null);

        ((SignUpOrLoginActivity) consumer.pageParam).handleEmailSignUp((BaseAccountFlowFragment) consumer.fragment, (Bundle) consumer.args, ((AuthResult3) resp.data).anchorUserId, (Function2) consumer.extra);
        TraceLogger.end("SignUpOrLoginActivity@7602.handleSuccess$6$1");
    }

    public static final void handleEmailRegister(SignUpResultConsumer consumer, Object result) {
        TraceLogger.begin("AgeGateSignupCreatePasswordEntryPoint@bd9e.emailRegister$1$1");
        LoginResponse2 resp = (LoginResponse2) result;
        SetPasswordMobHelper setPasswordMobHelper = (SetPasswordMobHelper) consumer.helper;
        boolean isSuccessful = true;
        String enterFrom = ((BaseAccountFlowFragment) consumer.fragment).getEnterFrom();
        String enterMethod = ((BaseAccountFlowFragment) consumer.fragment).getEnterMethod();
        String enterType = ((BaseAccountFlowFragment) consumer.fragment).getEnterType();
        String source = consumer.source;
        setPasswordMobHelper.logResult(isSuccessful, "email", enterFrom, enterMethod, enterType, 0, (BaseAccountFlowFragment) consumer.fragment, source);

        String str = "email";
        BaseAccountFlowFragment baseAccountFlowFragment = (BaseAccountFlowFragment) consumer.fragment;
        AuthResult4 userId = ((AuthResult3) resp.data).anchorUserId;
        LoginTracker.trackSuccess(true, str, baseAccountFlowFragment, userId, null);

        // Here the flow goes on through SignUpFlowHelper.handleError with the next page type,
        // fragment, bundle, user id and the FlowCallback3 from extra.
        SignUpFlowHelper.handleError((NextPageType) consumer.pageParam, (BaseAccountFlowFragment) consumer.fragment, (Bundle) consumer.args, ((AuthResult3) resp.data).anchorUserId, (FlowCallback3) consumer.extra);
        TraceLogger.end("AgeGateSignupCreatePasswordEntryPoint@bd9e.emailRegister$1$1");
    }

    @Override
    public final void accept(Object result) {
        // Cases 0, 2 and 3 need a LoginResponse2 and case 1 an ApiException6; any other index does
        // nothing.
        switch (switchIndex) {
            case 0:
                handleSuccessRegister(this, result);
                return;
            case 1:
                handleSuccessError(this, result);
                return;
            case 2:
                handleSuccessEmail(this, result);
                return;
            case 3:
                handleEmailRegister(this, result);
                return;
            default:
                return;
        }
    }
}
