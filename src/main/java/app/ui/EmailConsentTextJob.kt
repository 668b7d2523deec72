/*
 * Fetches the signup-page email authorization text, shows it in the activity's TuxTextView with
 * clickable links, and logs a prompt-shown event; every exit, including early returns, closes the
 * trace span opened at the start.
 */
package app.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLinkVerifyFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * Handles the async email authorization consent text fetch and display.
 */
suspend fun getEmailConsentAgreementText2(fragment: EmailLinkVerifyFragment) {
    TraceLogger.begin("EmailLinkVerifyFragment@2352.getEmailConsentAgreementText\$1")
    try {
        // A detached fragment, a null text or a missing view ends the job silently, without
        // showing or logging anything.
        val context = fragment.context ?: return
        val authText = EmailAuthorizationTextUtils.fetchEmailAuthorizationText(
            "signup_page",
            context
        ) ?: return
        val agreementTv = fragment.activity?.findViewById<TuxTextView>(R.id.c0_) ?: return
        agreementTv.text = authText
        agreementTv.visibility = View.VISIBLE
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tap flash over links.
        agreementTv.highlightColor = Color.TRANSPARENT
        EventTracker43.trackEventAll(
            "show_email_permission_learn_more_prompt",
            EventParams20().apply { put("enter_from", "signup_page") }.params
        )
    } finally {
        TraceLogger.end("EmailLinkVerifyFragment@2352.getEmailConsentAgreementText\$1")
    }
}
