/*
 * Lazily fetches an Int setting, and isEnabled is true only when it equals 1, so 2 gives false.
 */
package app.ui

object CarouselGate {

    val setting: Lazy<Int> = lazy { Field.default("ly_music_limit_duration_tips") }

    val isEnabled get() = setting.value == 1
}
