package app.ui

object CommentGate {

    /**
     * isEnabled holds only when this equals exactly 1; other values, including 2, give false.
     */
    val setting: Lazy<Int> = lazy { Field.default("controlPrimolicy") }

    /** True if the setting is 1. */
    val isEnabled get() = setting.value == 1
}
