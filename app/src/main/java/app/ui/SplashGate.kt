/*
 * Lazily fetches an Int setting, and isEnabled is true only for exactly 1, so 0 or 2 give false.
 */
package app.ui

object SplashGate {

    val setting: Lazy<Int> = lazy { Field.default("introGif") }

    val isEnabled get() = setting.value == 1
}
