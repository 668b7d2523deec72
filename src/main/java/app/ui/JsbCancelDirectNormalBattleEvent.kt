/*
 * Pairs a ResultCallback30 for an ApplyResult2 with its LiveSessionSummary.
 */
package app.ui

data class JsbCancelDirectNormalBattleEvent(
    val callback: ResultCallback30<ApplyResult2>,
    val params: LiveSessionSummary
)
