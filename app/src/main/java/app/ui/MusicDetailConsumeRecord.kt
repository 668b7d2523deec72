/*
 * Immutable snapshot of one music's detail-page consumption; MusicDetailConsumeManager builds a
 * new instance on each update instead of changing fields.
 */
package app.ui

data class MusicDetailConsumeRecord(
    val pageUniqueId: String = "",
    val playedVideos: HashSet<String> = hashSetOf<String>(),
    val videoPlayTime: Long = 0,
    val hasShoot: Boolean = false,
    val isValidMusic: Boolean = false,
    val isOriginMusic: Boolean = false
)
