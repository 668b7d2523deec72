/*
 * Tracks the shoot page's music apart from the shared EventState.creationState.music;
 * updateMusicFromParams sets both, and applyMusic always sets the shared one but sets this one
 * only for video_shoot_page.
 */
package app.ui

class MusicSelectionTracker {
    
    var currentMusic: MusicModel2? = null
    
    fun updateMusicFromParams(params: Map<String, String>) {
        // Missing keys become empty strings; tabName and fromShowMusicTitle keep their defaults.
        val model = MusicModel2(
            musicId = params["music_id"] ?: "",
            musicSelectedFrom = params["music_selected_from"] ?: "",
            musicLogId = params["music_log_id"] ?: ""
        )
        EventState.creationState.music = model
        currentMusic = EventState.creationState.music
    }
    
    fun applyMusic(music: MusicModel2?, pageId: String?) {
        EventState.creationState.music = music
        if (pageId == "video_shoot_page") {
            currentMusic = music
        }
    }
}
