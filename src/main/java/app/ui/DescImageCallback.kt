/*
 * Applies an asynchronously delivered list of image URLs to a holder's description image: a
 * non-empty list shows and loads the image, and an empty one hides it. Results whose composite key
 * no longer matches the tag on descTagView are ignored.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.makeCompositeKey

class DescImageCallback(
    private val holder: PlaybookDetailTaskViewHolder,
    private val backgroundColor: Int,
    private val descModel: CustomIconImageModel
) : Function3<String, String, List<String>, Unit> {
    override fun invoke(backupKey: String, realKey: String, urls: List<String>) {
        if (holder.descTagView?.tag as? String != makeCompositeKey(backupKey, realKey)) {
            return
        }
        if (urls.isNotEmpty()) {
            holder.descImageView.setVisibleOrGone(true)
            holder.imageLoaderLazy.value.loadWithUrls(urls).also { loader ->
                holder.loadDescImage(loader, backgroundColor, descModel)
                loader.scaleTypeOverride = true
            }.into(holder.descImageView)
        } else {
            holder.descImageView.setVisibleOrGone(false)
        }
    }
}
