/*
 * A diff item for one preview image. Both identity and content compare by data-class equality on
 * the image model, so any change counts as a different item and no payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

data class PreviewImagePowerItem(
    val imageUri: TikTokMediaModel
) : DiffItem2 {
    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }
}
