/*
 * Loads the image at path as a byte array sized by the given height and width for a scene, between
 * a matching pair of async task tags.
 */
package app.ui

class BitmapCompressJob(
    private val path: String,
    private val height: Int,
    private val width: Int,
    private val scene: BitmapCompressScene
) {
    suspend fun run(): ByteArray? {
        asyncTaskTag("PhotoSearchBitmapPreprocessor@c8ff.getByteArray$2$1\$job$1")
        val dispatcher = PhotoSearchBitmapPreprocessor.dispatcher
        // A null result from the loader is returned to the caller unchanged.
        val result = PhotoSearchBitmapPreprocessor.loadByteArray(path, height, width, scene)
        asyncTaskTagEnd("PhotoSearchBitmapPreprocessor@c8ff.getByteArray$2$1\$job$1")
        return result
    }
}
