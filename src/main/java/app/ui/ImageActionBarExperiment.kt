package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

@ExperimentKey("tako_image_action_bar_opt")
object ImageActionBarExperiment {
    @ExperimentGroup
    @JvmField
    val expectedValue: Boolean = true

    private val lazyFlag: LazyValue<Boolean> =
        LazyFactory2.lazyValue(AFwS196S0000000_19.`get$arr$`(727))

    @JvmStatic
    val isEnabled: Boolean
        get() = lazyFlag.value == expectedValue
}
