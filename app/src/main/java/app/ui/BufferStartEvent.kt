package app.ui

class BufferStartEvent : ScreenState() {
    /**
     * There are no fields, so every instance is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BufferStartEvent) return false
        return true
    }

    override fun hashCode(): Int {
        // No view is held, so there is nothing to hash.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "BufferStart(loop=0, adView=null)"
    }
}
