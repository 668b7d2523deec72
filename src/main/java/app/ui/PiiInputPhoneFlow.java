/*
 * Builds a prompt-led step graph starting at the step in firstStepId, where the prompt itself
 * sends the code. ClickSendCodeAction goes to verify_phone_for_bind, while the secondary and
 * change buttons both go to email entry. Both verify steps then lead to create_password through
 * the same action.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment;
import com.ss.android.ugc.aweme.account.pii.PIIBindPromptFragment;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;

import java.util.HashMap;

import kotlin.Pair;

public final class PiiInputPhoneFlow extends AbstractStepFlow {
    public final String firstStepId = "pii_input_phone";

    public PiiInputPhoneFlow() {
    }

    @Override
    public String getFirstStepId() {
        return this.firstStepId;
    }

    @Override
    public HashMap<String, HashMap<String, String>> getFlowGraph() {
        Pair[] pairArr = new Pair[4];
        // The secondary and change buttons share one target, so either leads into the email path.
        // The prompt has no edge to a separate phone-entry step.
        pairArr[0] = new Pair(getFirstStepId(), MapUtils5.hashMapOf(
                new Pair[]{new Pair(PIIBindPromptFragment.PIIBindPromptActions.ClickSendCodeAction.class.getSimpleName(), "verify_phone_for_bind"),
                        new Pair(PIIBindPromptFragment.PIIBindPromptActions.SecondaryButtonClickAction.class.getSimpleName(), "input_email_for_bind"), new Pair(
                        PIIBindPromptFragment.PIIBindPromptActions.ChangeButtonClickAction.class.getSimpleName(), "input_email_for_bind")}));
        // Email entry offers only send-code here, with no action switching back to phone as in the
        // bind-only flows.
        pairArr[1] = new Pair("input_email_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction.class.getSimpleName(),
                "verify_email_code_for_bind")}));
        pairArr[2] = new Pair("verify_phone_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction.class.getSimpleName(), "create_password")}));
        pairArr[3] = new Pair("verify_email_code_for_bind", MapUtils5.hashMapOf(new Pair[]{new Pair(BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction.class.getSimpleName(), "create_password")}));
        return MapUtils5.hashMapOf(pairArr);
    }
}
