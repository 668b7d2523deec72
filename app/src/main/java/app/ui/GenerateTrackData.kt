/*
 * Holds the values needed to build a track segment from a generated media item; only path is
 * mutable, so it can be filled in after construction.
 */
package app.ui

data class GenerateTrackData(
    val coverPath: String = "",
    val duration: Long = 0L,
    val insertPosition: Int? = null,
    val resourceType: AudioResourceType = AudioResourceType.IMAGE,
    var path: String = "",
    val epAIGCAsyncTaskId: String = "",
    val mediaItemID: String = "",
    val progress: Float = 0.0f,
    val i2vSlotID: String = "",
    val isImageUploaded: Boolean = false,
    val speed: Float? = null,
    val addToPip: Boolean = false,
)
