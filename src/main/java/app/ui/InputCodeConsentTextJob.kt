/*
 * Fetches the email authorization text for the caller's entry point, shows it with clickable links
 * in the activity's TuxTextView, and logs a prompt-shown event, all inside a trace span that is
 * closed in finally.
 */
package app.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.tiktok.lite.R

/**
 * Handles the async email authorization consent text fetch and display for InputCodeFragmentV2.
 */
suspend fun getEmailConsentAgreementText2(enterFrom: String?, fragment: InputCodeFragmentV2) {
    TraceLogger.begin("InputCodeFragmentV2@ae04.getEmailConsentAgreementText\$1")
    try {
        // A null entry point falls back to personal_info_page, and that same value goes both to
        // the text fetch and to the event's enter_from.
        val enterFrom = enterFrom ?: "personal_info_page"
        val context = fragment.context ?: return
        val authText = EmailAuthorizationTextUtils.fetchEmailAuthorizationText(
            enterFrom,
            context
        ) ?: return
        // The view is found through the activity, so without one the job stops before showing
        // anything.
        val agreementTv = fragment.activity?.findViewById<TuxTextView>(R.id.c0_) ?: return
        agreementTv.text = authText
        agreementTv.visibility = View.VISIBLE
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        agreementTv.highlightColor = Color.TRANSPARENT
        EventTracker43.trackEventAll(
            "show_email_permission_learn_more_prompt",
            EventParams20().apply { put("enter_from", enterFrom) }.params
        )
    } finally {
        TraceLogger.end("InputCodeFragmentV2@ae04.getEmailConsentAgreementText\$1")
    }
}
