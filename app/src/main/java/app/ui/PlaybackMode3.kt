package app.ui

object PlaybackMode3 {

    val setting: Lazy<Int> = lazy { Field.default("animatorGradientColor") }

    /** Whether the mode is one of 2, 3, 4 or 5. */
    val isInRange: Boolean
        get() = mode == 2 || mode == 3 || mode == 4 || mode == 5

    /**
     * Used by isInRange: 3 gives true, while 1 or 6 gives false.
     */
    val mode by setting
}
