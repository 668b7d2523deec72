/*
 * Pairs a condition name, which defaults to isCompetitionInProcess, with its boolean value.
 */
package app.ui

data class CoHostEnableConditionChangeState(
    val conditionName: String = "isCompetitionInProcess",
    val conditionValue: Boolean
)
