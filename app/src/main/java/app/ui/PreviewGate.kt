package app.ui

object PreviewGate {

    /**
     * isPositive is false for 0 and for any negative value.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_homepages_eventType_Comments") }

    /** True if the setting is greater than 0. */
    val isPositive get() = setting.value > 0
}
