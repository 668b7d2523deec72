/*
 * Holds the optional decision result recorded for one funnel decision phase.
 */
package app.ui

data class FcpTraceDecisionStageState(
    val decision: BooleanCheckResult? = null,
)
