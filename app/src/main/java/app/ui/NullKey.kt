package app.ui

@StrategyMarker
internal class NullKey {
    /**
     * Cannot be used as a hash key because hashCode always throws.
     */
    override fun hashCode(): Int {
        throw NullPointerException()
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
