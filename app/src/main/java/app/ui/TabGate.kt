/*
 * Reads an Int setting lazily, and isEnabled is true only when it equals 1, so 2 gives false.
 */
package app.ui

object TabGate {

    val setting: Lazy<Int> = lazy { Field.default("ly_pauseplay_recommends_normal_listimg") }

    val isEnabled: Boolean
        get() = setting.value == 1
}
