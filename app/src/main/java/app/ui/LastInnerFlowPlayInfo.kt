/*
 * Holds an optional rank and the aids of the last exited and last entered inner flow items, all
 * null by default.
 */
package app.ui

data class LastInnerFlowPlayInfo(
    val lastInnerFlowRank: Int? = null,
    val lastExitInnerFlowAid: String? = null,
    val lastEnterInnerFlowAid: String? = null
) {
    /**
     * Replaces the generated data class string with a fixed format listing all three fields.
     */
    override fun toString(): String =
        "LastInnerFlowItemPlayInfo(lastInnerFlowRank=$lastInnerFlowRank, lastExitInerFlowAid=$lastExitInnerFlowAid, lastEnterInnerFlowAid=$lastEnterInnerFlowAid)"
}
