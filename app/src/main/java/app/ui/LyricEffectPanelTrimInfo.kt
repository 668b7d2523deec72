/*
 * Trim points and types for a music id, matched against other ids.
 */
package app.ui

data class LyricEffectPanelTrimInfo(
    val musicId: String? = null,
    var trimPoints: List<Int>? = null,
    var trimTypes: ArrayList<String>? = null,
) {
    /**
     * 是否与传入的 musicId 匹配
     */
    fun matchesMusicId(musicId: String?): Boolean {
        // An empty or null id on either side never matches.
        if (musicId.isNullOrEmpty()) return false
        return this.musicId?.isNotEmpty() == true && this.musicId == musicId
    }
}
