/*
 * Immutable event with an entrance, a log map and a scenario defaulting to CANCEL_RETENTION.
 */
package app.ui

data class RetentionRechargeEvent(
    val rechargeEntrance: String,
    val closeScenario: String = "CANCEL_RETENTION",
    val logMap: Map<String, String>
)
