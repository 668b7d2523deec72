/*
 * Wraps competition state parameters as a match event, printed as Competition(result=...).
 */
package app.ui

data class CompetitionEvent(val result: CompetitionStateParams) : MatchEvent() {
    override fun toString(): String = "Competition(result=$result)"
}
