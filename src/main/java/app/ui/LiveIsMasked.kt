/*
 * Represents a masked live card that holds only the reason text and reports an enabled state.
 */
package app.ui

class LiveIsMasked(
    reason: StrRes
) : EnabledStateSource {
    /**
     * Takes a StrRes but stores it typed as TextSource, so equality relies on that object's
     * equals.
     */
    val reason: TextSource = reason

    override val enabledState: ActionsState<Boolean> = ActionsState(true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveIsMasked) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "LiveIsMasked(reason=$reason)"
    }
}
