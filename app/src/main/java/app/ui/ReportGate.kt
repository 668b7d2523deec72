/*
 * Exposes a Boolean flag fetched once from Field.default, only when it is first read.
 */
package app.ui

object ReportGate {

    val setting: Lazy<Boolean> = lazy { Field.default("advLayout_type_one_AA_layout_comment") }

    val isEnabled by setting
}
