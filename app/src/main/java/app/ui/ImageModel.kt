/*
 * Holds one image in several optional forms, each defaulting to null.
 */
package app.ui

import android.graphics.Bitmap

data class ImageModel(
    val imageCacheUid: String? = null,
    val imageBinary: ByteArray? = null,
    val _bitmap: Bitmap? = null,
    val localImagePath: String? = null
)
