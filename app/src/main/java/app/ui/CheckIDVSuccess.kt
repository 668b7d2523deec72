/*
 * Event state holding the create-page URL emitted after a successful precheck.
 */
package app.ui

data class CheckIDVSuccess(val createPageUrl: String) : BaseStateHolder2()
