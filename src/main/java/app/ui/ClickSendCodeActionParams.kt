/*
 * Groups a phone number, a SendCodeScene and a page string into one value.
 */
package app.ui

data class ClickSendCodeActionParams(val phoneNumber: String, val scene: SendCodeScene, val page: String)
