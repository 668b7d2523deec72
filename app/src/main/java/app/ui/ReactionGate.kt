package app.ui

object ReactionGate {

    /**
     * Any nonzero value enables, including negatives such as -1.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_brandview_recommend_quality") }

    /** True if the setting is not 0. */
    val isEnabled get() = setting.value != 0
}
