/*
 * Immutable holder of a template's music id, its start time and optional WwaInfo.
 */
package app.ui

data class CCTemplateMusicInfo(
    val musicId: String,
    val musicStartTime: Int,
    val wwaInfo: WwaInfo?
)
