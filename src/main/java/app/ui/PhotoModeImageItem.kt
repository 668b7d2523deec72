/*
 * Wraps one photo-mode image as a diff item, together with its index, aweme, view data and detail
 * flag, so a list differ can match items and compare their contents.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage

class PhotoModeImageItem(
    @JvmField val image: PhotoModeImage?,
    @JvmField val index: Int,
    @JvmField val aweme: Aweme?,
    @JvmField val viewData: FeedItemModel?,
    @JvmField val showDetail: Boolean
) : DiffItem2 {

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is PhotoModeImageItem) return false
        // If the image or its URL list is null, that side is null, so two URL-less items count as
        // the same.
        val myUrl = image?.urlModel?.urlList?.let { ListUtils17.firstOrNull(it) }
        val otherUrl = other.image?.urlModel?.urlList?.let { ListUtils17.firstOrNull(it) }
        return myUrl == otherUrl
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is PhotoModeImageItem) return false
        // equals is not overridden, so this holds only when other is this very instance.
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
