/*
 * Holds the optional slot-occupied and shown results recorded for one display phase.
 */
package app.ui

data class FcpTraceDisplayStageState(
    val occupied: BooleanCheckResult? = null,
    val show: BooleanCheckResult? = null,
)
