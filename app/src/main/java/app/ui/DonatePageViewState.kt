/*
 * Holds a nullable session token string that defaults to null when omitted.
 */
package app.ui

data class DonatePageViewState(
    val sessionToken: String? = null
)
