/*
 * Pairs a preview name string with a Long time value.
 */
package app.ui

data class ArchiveConversionPreview(
    val previewName: String,
    val time: Long
)
