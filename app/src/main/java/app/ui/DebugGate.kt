package app.ui

object DebugGate {

    /**
     * isEnabled needs exactly 1; 0, 2 and negatives all give false.
     */
    val setting: Lazy<Int> = lazy { Field.default("ch") }

    /** True if the setting is 1. */
    val isEnabled: Boolean
        get() = setting.value == 1
}
