/*
 * Carries promoting game task, drops and game identifiers as plain strings.
 */
package app.ui

data class PartnershipAudiencePromotingTask(
    val promotingGameTaskId: String = "",
    val promotingDropsId: String = "",
    val promotingGameId: String = ""
)
