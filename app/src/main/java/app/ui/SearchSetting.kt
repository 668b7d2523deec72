/*
 * Holds an Int setting fetched from Field.default once, when it is first needed.
 */
package app.ui

object SearchSetting {

    val setting: Lazy<Int> = lazy { Field.default("insertRect") }
}
