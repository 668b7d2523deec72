/*
 * Reads the video's "feed_bar" suggest word into a RelatedSearchItem and hands that item's word to
 * the ecommerce search service. parseSearchItem also registers the word with SearchServiceDelegate
 * when its virtual flag is "1", and openEcomSearch returns the service's match result.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

object FeedSearchBarHelper {

    @JvmStatic
    fun parseSearchItem(itemParams: VideoItemParams): RelatedSearchItem {
        val item = RelatedSearchItem()
        // Each "feed_bar" entry overwrites the item, so the last match wins; with none, the item
        // keeps its defaults.
        itemParams.aweme.ecFeedSuggestWordList?.suggestWords?.forEach {
            if (it != null && "feed_bar" == it.scene) {
                // Only the exact string "1" enables the flag for this video id.
                if ("1" == it.qrecVirtualEnable) {
                    SearchServiceDelegate.setQrecEnabled(itemParams.aweme.aid, true)
                    SearchServiceDelegate.recordWord(it.words?.let { words -> ListProtector.get(words, 0) }?.word,
                        itemParams.aweme.aid)
                }
                item.word = it.words?.let { words -> ListProtector.get(words, 0) }?.word ?: ""
                item.wordId = it.words?.let { words -> ListProtector.get(words, 0) }?.wordId ?: ""
                item.qrecVirtualEnable = it.qrecVirtualEnable ?: ""
                it.redirectPage?.let{ redirectPage ->
                    EcomPageType.MAP[redirectPage]?.let {
                        item.redirectPageType = it
                    }
                }
            }
        }
        return item
    }

    @JvmStatic
    fun openEcomSearch(
        itemParams: VideoItemParams,
        itemModel: RelatedSearchItem
    ): Boolean {
        val searchService = ServiceManager.get().getService(IEcomSearchService::class.java)
        // Passes a null activity when the fragment is missing.
        return searchService.matchTabFilter(
            itemParams.fragment?.activity,
            itemModel.word,
            itemModel.qrecVirtualEnable
        )
    }
}
