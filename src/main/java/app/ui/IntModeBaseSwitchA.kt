/*
 * Extends BaseSwitch<Int>, and isModeTwo is true only when a lazily read integer equals 2.
 */
package app.ui

object IntModeBaseSwitchA : BaseSwitch<Int>() {

    val flagValue = lazy { intValue(key = "optimise_video_load_publish_poster", defValue = 0) }

    val isModeTwo: Boolean
        get() = flagValue.value == 2
}
