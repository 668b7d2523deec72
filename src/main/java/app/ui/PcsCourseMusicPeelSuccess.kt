/*
 * Page event that carries the loaded video item and prints itself as Success(courseVideo=...).
 */
package app.ui

data class PcsCourseMusicPeelSuccess(val courseVideo: SortItem2) : PcsPageEvent() {
    override fun toString(): String = "Success(courseVideo=$courseVideo)"
}
