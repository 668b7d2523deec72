/*
 * Pairs two nullable strings, a schema and a template string, as one immutable value.
 */
package app.ui

data class LynxPopupData(
    val schema: String?,
    val templateStr: String?,
)
