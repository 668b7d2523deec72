/*
 * Holds the inputs for one photo upload and builds the IMPhotoUploadTask that performs it.
 */
package app.ui

data class PhotoUploadParameterData(
    override val creationId: String,
    override val callbacks: UploadCallbacks,
    val filePath: String,
    val encryptType: Int,
    val authConfig: ImageAuthConfig,
    val uploadScene: Int,
) : ParameterData<IMPhotoUploadTask>(creationId, callbacks) {
    override fun createUploadTask(
        client: SugarContext,
        cache: MediaUploadConfigCache
    ): IMPhotoUploadTask {
        // The task gets this whole data object along with the client, cache and callbacks.
        return IMPhotoUploadTask(
            this, client, cache, callbacks
        )
    }
}
