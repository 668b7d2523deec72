package app.ui

/**
 * Pairs an outgoing phase name with an incoming phase name as strings.
 */
data class FadeOnlyHandoffPlan(
    val outgoingPhaseName: String,
    val incomingPhaseName: String
)
