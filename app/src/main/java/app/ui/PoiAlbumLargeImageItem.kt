/*
 * Album large-image row whose identity check and content check both rely on data-class equality of
 * all five fields, with no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class PoiAlbumLargeImageItem(
    val imageUrl: UrlModel?,
    val categoryName: String?,
    val categoryCode: String?,
    val index: Int,
    val imageSize: Int?
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
