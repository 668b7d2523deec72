package app.ui

/**
 * Parameters for resending email verification code.
 *
 * This class holds the email address to which the verification code should be resent.
 */
data class ClickResendEmailCodeActionParams(
        val email: String
) : VerificationMarker
