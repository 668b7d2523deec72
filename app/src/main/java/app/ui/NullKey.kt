package app.ui

@StrategyMarker
internal class NullKey {
    /**
     * All instances are equal, so they share one hash code.
     */
    override fun hashCode(): Int {
        return 0
    }

    /**
     * Any two NullKey instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullKey) return false
        return true
    }
}
