/*
 * Pairs an exit duration with a process id.
 */
package app.ui

data class TakoExitParams(
    val duration: Long,
    val processId: String
)
