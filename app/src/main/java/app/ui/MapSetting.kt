/*
 * Holds an Int setting fetched from Field.default once and cached for reuse.
 */
package app.ui

object MapSetting {

    val setting: Lazy<Int> = lazy { Field.default("ly_guidequestionc_contentad") }
}
