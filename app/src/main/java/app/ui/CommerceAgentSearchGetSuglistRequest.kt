/*
 * Carries a request's optional query parameters, extra text and version, each defaulting to null.
 */
package app.ui

data class CommerceAgentSearchGetSuglistRequest(
    val queryParams: String? = null,
    val extra: String? = null,
    val version: Int? = null
)
