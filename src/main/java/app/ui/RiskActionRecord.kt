/*
 * Holds one action's timing key, its time in milliseconds and an optional business id.
 */
package app.ui

data class RiskActionRecord(
    val actionType: TimingKey,
    val actionTimeMs: Long,
    val bizId: String?
)
