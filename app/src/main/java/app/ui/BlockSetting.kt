/*
 * Holds an Int setting fetched from Field.default the first time it is read.
 */
package app.ui

object BlockSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_eventType") }
}
