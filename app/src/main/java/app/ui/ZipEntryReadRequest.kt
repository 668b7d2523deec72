package app.ui

/**
 * One entry of a zip to read: its name inside the archive, the encoding of its text (blank for
 * bytes), and an optional byte range.
 */
data class ZipEntryReadRequest(
    val path: String,
    val encoding: String,
    val position: Int?,
    val length: Int?,
)
