package app.ui

/**
 * Parameters for resending phone verification code.
 *
 * This class holds the phone number to which the verification code should be resent.
 */
data class ClickResendPhoneCodeActionParams(
        val phone: String
) : VerificationMarker
