/*
 * Pairs a media model with a mutable selected index, and prints both fields in data-class style in
 * toString.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

data class TTLSPhotoModel(
    val mediaModel: MediaModel, var selectedIndex: Int
) {
    override fun toString(): String {
        return buildString {
            append("TTLSPhotoModel(mediaModel=").append(mediaModel).append(", selectedIndex=").append(selectedIndex).append(')')
        }
    }
}
