/*
 * Holds one social avatar status report passed to the status service; only state is required, and
 * every other field defaults to null or false.
 */
package app.ui

data class SocialAvatarStatusResponse(
    val state: Int,
    val thumbnailUrl: List<String>? = null,
    val errorCode: Int? = null,
    val isAISelfSideTask: Boolean = false,
    val socialAvatarPreviewUrl: String? = null,
    val aiSelfPreviewUrl: String? = null,
    val uploadInfo: SocialAvatarUploadingInfo? = null,
    val generationScene: Int? = null,
)
