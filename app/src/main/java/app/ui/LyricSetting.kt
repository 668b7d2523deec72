/*
 * Holds an Int setting that Field.default supplies lazily, on first access.
 */
package app.ui

object LyricSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_commonprobe_poplists") }
}
