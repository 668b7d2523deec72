/*
 * Wraps a decision stage state as a funnel state of type DECISION.
 */
package app.ui

data class DecisionState(
    val state: FcpTraceDecisionStageState,
) : FunnelState() {
    override val type = StateType.DECISION
}
