/*
 * Declares a binding step graph that starts at phone entry. Each outer key is a step id, and each
 * inner map sends an action's simple class name to the next step id. The phone-entry and
 * email-entry steps link to each other through their change actions, so the user can switch
 * between them any number of times before sending a code.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment;

import java.util.HashMap;

import kotlin.Pair;

public final class EnterPhoneForBindFlow extends AbstractStepFlow {
    @Override
    public String getFirstStepId() {
        return "enter_phone_for_bind";
    }

    @Override
    public HashMap<String, HashMap<String, String>> getFlowGraph() {
        // The graph is built anew on each call. verify_phone_for_bind and email_consent are
        // reached here but have no entry of their own, so this graph gives them no further edges.
        return MapUtils5.hashMapOf(new Pair[]{new Pair("enter_phone_for_bind", MapUtils5.hashMapOf(new Pair[]{
                new Pair(InputPhoneFragment.InputPhoneActions.ClickSendCodeAction.class.getSimpleName(), "verify_phone_for_bind"),
                new Pair(InputPhoneFragment.InputPhoneActions.ClickChangeToEmailAction.class.getSimpleName(), "input_email_for_bind")})),
                new Pair("input_email_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction.class.getSimpleName(),
                        "verify_email_code_for_bind"),
                        new Pair(CommonInputEmailFragment.InputEmailActions.ClickChangeToPhoneAction.class.getSimpleName(), "enter_phone_for_bind")})), new Pair(
                "verify_email_code_for_bind",
                MapUtils5.hashMapOf(new Pair[]{new Pair(InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction.class.getSimpleName(), "email_consent")}))});
    }
}
