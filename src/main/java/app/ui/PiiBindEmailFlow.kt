/*
 * Defines the step graph for the email binding flow that starts at the PII prompt: each step id
 * maps to a table from an action class's simple name to the id of the next step. The first step
 * branches on source and on an experiment flag, and every verification step leads to
 * create_password on ChangeToCreatePasswordAction.
 */
package app.ui

import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment.InputEmailActions
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment.InputPhoneActions
import com.ss.android.ugc.aweme.account.pii.PIIBindPromptFragment.PIIBindPromptActions
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment

/**
 * Step graph for binding an email from the PII prompt.
 */
class PiiBindEmailFlow(val source: String = "") : AbstractStepFlow() {
    override val firstStepId = "pii_bind_email"

    /**
     * A new map is built on every call, so ThirdPartyDeprecationExperiment5.isEnabled is read each
     * time. Trace: with source "unverified_1p" a primary click goes to pii_verify_email_for_bind,
     * and with any other source to verify_email_code_for_bind. Keys are simple names, so two
     * actions sharing one within a step would collide.
     */
    override fun getFlowGraph() = hashMapOf(
        firstStepId to hashMapOf(
            PIIBindPromptActions.PrimaryButtonClickAction::class.java.simpleName to if (source == "unverified_1p") "pii_verify_email_for_bind" else "verify_email_code_for_bind",
            PIIBindPromptActions.SecondaryButtonClickAction::class.java.simpleName to if (ThirdPartyDeprecationExperiment5.isEnabled)
                "enter_phone_for_bind"
            else
                "pii_input_email_for_change",
            PIIBindPromptActions.ChangeButtonClickAction::class.java.simpleName to "pii_input_email_for_change",
        ),
        "pii_input_email_for_change" to hashMapOf(
            InputEmailActions.ClickSendCodeAction::class.java.simpleName to "pii_verify_email_code_for_change",
        ),
        "enter_phone_for_bind" to hashMapOf(
            InputPhoneActions.ClickSendCodeAction::class.java.simpleName to "pii_verify_phone_for_change",
        ),
        "pii_verify_email_for_bind" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password",
        ),
        "verify_email_code_for_bind" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password",
        ),
        "pii_verify_email_code_for_change" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password",
        ),
        "pii_verify_phone_for_change" to hashMapOf(
            BaseUpdatePasswordFragment.CreatePasswordActions.ChangeToCreatePasswordAction::class.java.simpleName to "create_password",
        )
    )
}
