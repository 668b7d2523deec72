/*
 * Carries a music clip's name, path, two start/end time pairs and its length.
 */
package app.ui

data class CutMultiMusicAudioData(
        val musicName: String?,
        val musicPath: String?,
        val musicStartTime: Long,
        val musicEndTime: Long,
        val startTime: Long,
        val endTime: Long,
        val musicLength: Long
)
