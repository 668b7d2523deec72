package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

/**
 * Represent the state of music selected
 */
data class MusicSelectedStateUpdate(
    /**
     * Which music is selected, null if none
     */
    val music: AVMusic? = null,
    /**
     * The action which update music
     */
    val updateSource: String = "",
    /**
     * Whether video duration is changed
     */
    val changedVideoDuration: Boolean = false,
    /**
     * Whether the update came from the capsule
     */
    val isFromCapsule: Boolean = false
)
