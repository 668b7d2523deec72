/*
 * Holds a pair of image upload parameters, each defaulting to an empty path, two -1 values and
 * false.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam

data class CachedImageParam(
    val firstPath: UploadImageParam = UploadImageParam("", -1, -1, false),
    val secondPath: UploadImageParam = UploadImageParam("", -1, -1, false),
)
