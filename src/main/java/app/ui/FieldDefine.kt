/*
 * Describes one reportable field: its scope, value type and path.
 */
package app.ui

data class FieldDefine(
    val scope: ReportScope,
    val type: ValueType6,
    val path: String
)
