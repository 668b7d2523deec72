package app.ui

object ReplyGate {

    /**
     * Only the value 1 turns isEnabled on; every other integer leaves it off.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_clarity_view") }

    /** True if the setting is 1. */
    val isEnabled get() = setting.value == 1
}
