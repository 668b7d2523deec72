/*
 * Holds an Int setting supplied lazily by Field.default and reused after the first read.
 */
package app.ui

object ShareSetting {

    val setting: Lazy<Int> = lazy { Field.default("homesecrchmenu.topIndex") }
}
