/*
 * Bundles an info card's description text, follow-up link and link-click callback.
 */
package app.ui

data class InfoCardDescriptionProperties(
    val content: String = "",
    val followUp: String = "",
    val followUpLink: String = "",
    val onFollowUpLinkClick: (String) -> Unit = {}
)
