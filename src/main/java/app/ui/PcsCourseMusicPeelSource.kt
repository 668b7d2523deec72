/*
 * Bundles the entry point, the course, video and anchor ids, the player intent and an optional
 * video item.
 */
package app.ui

data class PcsCourseMusicPeelSource(
    val enterFrom: String,
    val courseID: Long,
    val videoID: Long,
    val anchorID: Long,
    val playerIntent: String,
    val courseVideo: SortItem2?
): DataSource2
