/*
 * Rejected ShowConditionResult that carries a reason and an exit code; toString prints both under
 * the name Rejected.
 */
package app.ui

data class RejectedResult(val reason: String, val exitCode: Int) : ShowConditionResult() {
    override fun toString(): String {
        return "Rejected(reason=$reason, exitCode=$exitCode)"
    }
}
