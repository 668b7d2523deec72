/*
 * Donate view state with an optional session token that may be null.
 */
package app.ui

data class Donate(val sessionToken: String?) : ViewState
