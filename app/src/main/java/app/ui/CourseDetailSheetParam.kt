/*
 * Carries the identifiers and flags needed to open a course detail sheet; only isFullPage has a
 * default.
 */
package app.ui

data class PcsCourseDetailSheetParam(
    val showEntrance: String,
    val enterFrom: String,
    val courseID: Long,
    val anchorID: Long,
    val secAnchorID: String,
    val roomID: Long,
    val isFullPage: Boolean = false,
    val hasPurchased: Boolean,
)
