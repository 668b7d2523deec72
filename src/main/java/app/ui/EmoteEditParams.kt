/*
 * Bundles a fragment manager, crop and edit types, a display style, log data, image params and a
 * delete flag. It also carries an optional image as a bitmap, Uri or URL, earlier finish params
 * and a callback. equals and hashCode cover all twelve fields in declaration order, so a
 * difference in any one field makes two instances unequal.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentManager

class EmoteEditParams(
    val fragmentManager: FragmentManager,
    val imageCropType: CenterTransform,
    val emoteEditType: EmoteEditType,
    val emotesShowStyle: Int,
    val logInfo: Map<String, @JvmSuppressWildcards Any>,
    val imageParams: ImageParams2,
    val canDelete: Boolean = false,
    val imageBitmap: Bitmap? = null,
    val imageUri: Uri? = null,
    val imageUrl: String? = null,
    val lastFinishParams: LastFinishParams? = null,
    val listener: EditCallback3? = null,
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmoteEditParams) return false

        // FragmentManager and Bitmap keep Object's identity equals, so these fields match only
        // when both hold the same instances; Uri compares by its string form.
        if (fragmentManager != other.fragmentManager) return false
        if (imageCropType != other.imageCropType) return false
        if (emoteEditType != other.emoteEditType) return false
        if (emotesShowStyle != other.emotesShowStyle) return false
        if (logInfo != other.logInfo) return false
        if (imageParams != other.imageParams) return false
        if (canDelete != other.canDelete) return false
        if (imageBitmap != other.imageBitmap) return false
        if (imageUri != other.imageUri) return false
        if (imageUrl != other.imageUrl) return false
        if (lastFinishParams != other.lastFinishParams) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragmentManager.hashCode()
        result = 31 * result + imageCropType.hashCode()
        result = 31 * result + emoteEditType.hashCode()
        result = 31 * result + emotesShowStyle
        result = 31 * result + logInfo.hashCode()
        result = 31 * result + imageParams.hashCode()
        // canDelete adds 1231 when true and 1237 when false, following Boolean.hashCode.
        result = 31 * result + canDelete.hashCode()
        // Each null optional field contributes 0, but the running result is still multiplied by 31
        // for that field.
        result = 31 * result + (imageBitmap?.hashCode() ?: 0)
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (lastFinishParams?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmoteEditParams(fragmentManager=$fragmentManager, imageCropType=$imageCropType, emoteEditType=$emoteEditType, emotesShowStyle=$emotesShowStyle, logInfo=$logInfo, imageParams=$imageParams, canDelete=$canDelete, imageBitmap=$imageBitmap, imageUri=$imageUri, imageUrl=$imageUrl, lastFinishParams=$lastFinishParams, listener=$listener)"
    }

}
