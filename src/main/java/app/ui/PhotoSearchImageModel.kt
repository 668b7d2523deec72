/*
 * Holds an image for a photo search, as raw bytes or an image URI string, together with detection
 * fields, size and local path.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedByteArray
import java.io.Serializable

data class PhotoSearchImageModel(
    @Transient var image: TypedByteArray? = null,
    var imageTosUri: String? = null,
    var detection: String? = null,
    var detectionIdx: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var localPath: String? = null,
) : Serializable {
    /**
     * Serialization skips the transient bytes, so after deserialization only imageTosUri can make
     * the model ready.
     */
    val isReady: Boolean
        get() = image != null || imageTosUri != null

}
