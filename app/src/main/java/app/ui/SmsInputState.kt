/*
 * Immutable snapshot of the SMS phone-entry screen's keyboard, error, loading and checkbox state.
 */
package app.ui

data class SmsInputState(
    val isKeyboardOpen: Boolean,
    val isFirstType: Boolean,
    val errorMessage: String,
    val isLoading: Boolean,
    val phoneNumberFullString: String,
    val isOCLCheckBoxChecked: Boolean
)
