/*
 * Carries the email address for a send-code action, compared by value.
 */
package app.ui

data class ClickSendCodeActionParams(val email: String) : ClickSendCodeAction
