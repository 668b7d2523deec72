/*
 * Bundles an optional photo with its size pair, list position and crop flag; its text form is
 * labelled PhotoLoadContext.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImage

data class PhotoInfo(
    val photo: PhotoModeImage?,
    val size: Pair<Int, Int>,
    val position: Int,
    val cropImage: Boolean,
) {
    override fun toString(): String =
        "PhotoLoadContext(photo=$photo, size=$size, position=$position, cropImage=$cropImage)"
}
