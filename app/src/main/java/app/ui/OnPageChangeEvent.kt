package app.ui

class OnPageChangeEvent : ScreenState() {
    /**
     * There are no fields, so all instances of this class are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPageChangeEvent) return false
        return true
    }

    override fun hashCode(): Int {
        // No view is held, so there is nothing to hash.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "OnPageChange(adView=null, isCurrentVideo=false)"
    }
}
