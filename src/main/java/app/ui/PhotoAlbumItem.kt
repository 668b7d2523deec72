/*
 * Album diff item whose identity and contents both rely on data-class equality, which also
 * compares the selectListener reference and the photo set; no payload.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

data class PhotoAlbumItem(
    val key: String = "",
    val photoList: Set<TikTokMediaModel> = mutableSetOf(),
    val selectListener: ((PhotoAlbumItem, Boolean) -> Unit)? = null
) : DiffItem2 {
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }
}
