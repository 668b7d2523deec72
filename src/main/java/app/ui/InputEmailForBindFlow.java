/*
 * Gives a binding step graph that opens at email entry instead of phone entry. Outer keys are step
 * ids, and inner maps send an action's simple class name to the next step id. Its edges match the
 * phone-first flow, so only the starting step differs.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment;

import java.util.HashMap;

import kotlin.Pair;

public final class InputEmailForBindFlow extends AbstractStepFlow {
    @Override
    public String getFirstStepId() {
        return "input_email_for_bind";
    }

    @Override
    public HashMap<String, HashMap<String, String>> getFlowGraph() {
        // Inner keys come from getSimpleName(), so the two ClickSendCodeAction classes stay apart
        // only because they sit in different steps' maps. Two actions with the same simple name in
        // one step would collide.
        return MapUtils5.hashMapOf(new Pair[]{new Pair("input_email_for_bind", MapUtils5.hashMapOf(new Pair[]{
                new Pair(CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction.class.getSimpleName(), "verify_email_code_for_bind"),
                new Pair(CommonInputEmailFragment.InputEmailActions.ClickChangeToPhoneAction.class.getSimpleName(), "enter_phone_for_bind")})),
                new Pair("enter_phone_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(InputPhoneFragment.InputPhoneActions.ClickSendCodeAction.class.getSimpleName(), "verify_phone_for_bind"),
                        new Pair(InputPhoneFragment.InputPhoneActions.ClickChangeToEmailAction.class.getSimpleName(), "input_email_for_bind")})), new Pair(
                "verify_email_code_for_bind",
                MapUtils5.hashMapOf(new Pair[]{new Pair(InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction.class.getSimpleName(), "email_consent")}))});
    }
}
