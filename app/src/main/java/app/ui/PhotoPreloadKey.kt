/*
 * Plain data class of photo request parameters; PrefetchReporter.diffPhotoPreloadKeys compares two
 * instances field by field, except rootEnterFromType.
 */
package app.ui

data class PhotoPreloadKey(
    val imageTosUri: String?,
    val detection: String?,
    val detectionIdx: String?,
    val cursor: Long?,
    val enterFrom: String?,
    val source: String?,
    val searchSource: String?,
    val userInteractionType: Int,
    val imageHash: String?,
    val rootEnterFromType: Int?
)
