/*
 * Pairs a list of Bitmap thumbnails with a list of MediaModel entries; equality and hashing
 * combine both lists, each compared element by element in order through its elements' equals.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

class SystemShareMediaModel(
        val thumbnails: List<Bitmap>,
        val mediaModels: List<MediaModel>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemShareMediaModel) return false

        if (thumbnails != other.thumbnails) return false
        if (mediaModels != other.mediaModels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thumbnails.hashCode()
        // List hashCode depends on order, so reordering either list changes the result.
        result = 31 * result + mediaModels.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemShareMediaModel(thumbnails=$thumbnails, mediaModels=$mediaModels)"
    }
}
