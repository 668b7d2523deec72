/*
 * Packs the captured state of one of two sign-up callbacks into generic slots and, when an
 * asynchronous result arrives, casts the slots back and runs the matching handler. The kind chosen
 * at construction must match the constructor layout used. Kind 0 expects the Bundle-first layout
 * and a login response. Kind 1 expects the password-helper layout and an API error. Each handler
 * brackets its work with a begin/end trace pair under one label.
 */
package Y;

import app.ui.ActivityFlowCallback;
import app.ui.AuthResponse;
import app.ui.ApiException6;
import app.ui.Consumer2;
import app.ui.FlowCallback3;
import app.ui.LoginHelper2;
import app.ui.LoginResponse2;
import app.ui.LoginScene;
import app.ui.LoginTracker;
import app.ui.NextPageType;
import app.ui.PendingSignupHolder;
import app.ui.SignUpFlowHelper;
import app.ui.ThirdPartyStepHandler;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper;

public class AgeGateSignUpConsumer implements Consumer2 {
    // Selects which callback accept runs
    public final int kind;
    /**
     * Holds the Bundle for kind 0 or the SetPasswordMobHelper for kind 1; the handlers cast it
     * without checking, so a kind that does not match the constructor used throws
     * ClassCastException.
     */
    public Object first;
    public String text;
    public Object fragment;
    public Object second;
    public Object third;

    public AgeGateSignUpConsumer(Bundle bundle, String str, BaseAccountFlowFragment baseAccountFlowFragment, ActivityFlowCallback activityFlowCallback, NextPageType nextPageType, int kind) {
        this.kind = kind;
        this.first = bundle;
        this.text = str;
        this.fragment = baseAccountFlowFragment;
        this.second = activityFlowCallback;
        this.third = nextPageType;
    }

    // The step handler is accepted but not kept
    public AgeGateSignUpConsumer(SetPasswordMobHelper setPasswordMobHelper, BaseAccountFlowFragment baseAccountFlowFragment, String str,
            ThirdPartyStepHandler thirdPartyStepHandler, NextPageType nextPageType, ActivityFlowCallback activityFlowCallback, int kind) {
        this.kind = kind;
        this.first = setPasswordMobHelper;
        this.fragment = baseAccountFlowFragment;
        this.text = str;
        // The page type goes into second and the callback into third, the reverse of the other
        // constructor; onEmailRegisterError reads them in this order.
        this.second = nextPageType;
        this.third = activityFlowCallback;
    }

    /**
     * Handles a successful phone sign-up after the age gate: it sends the event with the captured
     * bundle, records the success, and starts the follow-up flow as SIGN_UP with the auth result
     * from the response. It then clears any pending sign-up and advances the flow. The callback
     * slot is cast to FlowCallback3 here, although the constructor takes it as an
     * ActivityFlowCallback, so the object passed in must be both.
     */
    public static final void onPhoneSignUpSuccess(AgeGateSignUpConsumer receiver, Object obj) {
        TraceLogger.begin("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$1");
        LoginResponse2 it = (LoginResponse2) obj;
        Bundle bundle = (Bundle) receiver.first;
        String str = receiver.text;
        BaseAccountFlowFragment baseAccountFlowFragment = (BaseAccountFlowFragment) receiver.fragment;
        FlowCallback3 flowCallback3 = (FlowCallback3) receiver.second;
        NextPageType nextPageType = (NextPageType) receiver.third;
        ViewUtils5.sendEvent("platform_profile", "sms_verification", bundle);
        LoginTracker.trackSuccess(true, str, baseAccountFlowFragment, ((AuthResponse) it.baseResponse).authResult, null);
        LoginHelper2.startFlow(baseAccountFlowFragment, baseAccountFlowFragment, LoginScene.SIGN_UP, baseAccountFlowFragment.getPageType(), null, ((AuthResponse) it.baseResponse).authResult);
        if (PendingSignupHolder.hasPendingSignup()) {
            PendingSignupHolder.pendingSignup = null;
        }
        // The previous-page marker is written before proceedFlow receives the bundle, so it
        // travels with it; proceedTo then moves to the page type captured at construction.
        bundle.putInt("previous_page", NextPageType.AGE_GATE_POST_PHONE_SIGNUP.getValue());
        flowCallback3.proceedFlow(bundle);
        flowCallback3.proceedTo(baseAccountFlowFragment, nextPageType);
        TraceLogger.end("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$1");
    }

    /**
     * Handles a failed email registration in three steps. It reports a false result with the error
     * code and the fragment's entry parameters, then records the error under the email method.
     * Last, SignUpFlowHelper reacts to the error for the captured page type. The Throwable is cast
     * straight to ApiException6, so any other exception type fails here before anything is
     * reported.
     */
    public static final void onEmailRegisterError(AgeGateSignUpConsumer receiver, Object obj) {
        TraceLogger.begin("AgeGateSignupCreatePasswordEntryPoint@bd9e.emailRegister$1$2");
        ApiException6 it = (ApiException6) (Throwable) obj;
        SetPasswordMobHelper setPasswordMobHelper = (SetPasswordMobHelper) receiver.first;
        String str = receiver.text;
        BaseAccountFlowFragment baseAccountFlowFragment = (BaseAccountFlowFragment) receiver.fragment;
        NextPageType nextPageType = (NextPageType) receiver.second;
        setPasswordMobHelper.reportResult(false, "email", baseAccountFlowFragment.getEnterFrom(), baseAccountFlowFragment.getEnterMethod(),
                baseAccountFlowFragment.getEnterType(), it.getErrorCode(), baseAccountFlowFragment, str);
        LoginTracker.trackError(true, it.getErrorCode(), "email", baseAccountFlowFragment, null);
        SignUpFlowHelper.handleError(nextPageType, it, baseAccountFlowFragment, (FlowCallback3) receiver.third);
        TraceLogger.end("AgeGateSignupCreatePasswordEntryPoint@bd9e.emailRegister$1$2");
    }

    @Override
    public final void accept(Object argument) {
        // Kinds other than 0 and 1 are ignored without error.
        switch (this.kind) {
            case 0:
                onPhoneSignUpSuccess(this, argument);
                return;
            case 1:
                onEmailRegisterError(this, argument);
                return;
            default:
                return;
        }
    }
}
