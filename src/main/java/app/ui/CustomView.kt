package app.ui

// Custom view entry whose view and size are always null
class CustomView : SizeProvider {
    override val size: Size3?
        get() = null

    /**
     * No state is compared, so every CustomView equals every other one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CustomView
    }

    // The view is always null, so every instance shares one hash
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "CustomView(view=null, size=null)"
}
