package app.ui

object RecommendGate {

    /**
     * isPositive treats 0 and negative values alike as false.
     */
    val setting: Lazy<Int> = lazy { Field.default("magnetic_menu_input_control") }

    /** True if the setting is greater than 0. */
    val isPositive get() = setting.value > 0
}
