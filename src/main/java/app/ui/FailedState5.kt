/*
 * Failure variant of RequestState7 that carries the InvalidReason behind it.
 */
package app.ui

data class FailedState5(val reason: InvalidReason) : RequestState7() {
    /**
     * Prints a short Failed label instead of the class name.
     */
    override fun toString(): String = "Failed(reason=$reason)"
}
