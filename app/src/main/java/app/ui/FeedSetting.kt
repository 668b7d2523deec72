/*
 * Holds an Int setting loaded from Field.default the first time it is read.
 */
package app.ui

object FeedSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_commonprobe_cardmodel") }
}
