/*
 * Immutable value type bundling nullable template fields such as URL, MD5, cover, title and music
 * ID.
 */
package app.ui

data class TemplateDetail(
    val templateUrl: String?,
    val templateMd5: String?,
    val provider: Long?,
    val coverUrl: String?,
    val title: String?,
    val nickName: String?,
    val extra: String?,
    val nleSummary: String?,
    val musicId: String?,
)
