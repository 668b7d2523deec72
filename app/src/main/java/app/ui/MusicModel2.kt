/*
 * Holds one music selection for event reporting; every field defaults to empty or false.
 */
package app.ui

/**
 * Music 实体类
 */
data class MusicModel2(
    val musicId: String = "",
    val musicSelectedFrom: String = "",
    val musicLogId: String = "",
    val tabName: String = "",
    val fromShowMusicTitle: Boolean = false
) {
    /**
     * The output is labelled MusicModel, not MusicModel2, and lists all five fields in order.
     */
    override fun toString(): String =
        "MusicModel(musicId=" + musicId + ", musicSelectedFrom=" + musicSelectedFrom + ", musicLogId=" + musicLogId +
            ", tabName=" + tabName + ", fromShowMusicTitle=" + fromShowMusicTitle + ")"
}
