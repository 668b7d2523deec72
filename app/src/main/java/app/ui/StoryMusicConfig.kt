/*
 * Holds story music flags as lazy defaults and reads the auto-music value live from the primary
 * settings provider on every call.
 */
package app.ui

internal object StoryMusicConfig {
    val storyMusicValue = lazy { 0 }
    val autoMusicEnabled = lazy { false }
    val storyMusicEnabled = lazy { false }

    fun isAutoMusicEnabled(): Boolean = autoMusicEnabled.value

    /** 获取自动音乐值 */
    fun getAutoMusicValue(): Int {
        // The result is not cached in storyMusicValue.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "story_video_auto_music", true)
    }

}
