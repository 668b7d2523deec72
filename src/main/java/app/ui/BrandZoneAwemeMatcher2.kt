/*
 * Finds where an Aweme sits inside a search mix feed's brand-zone card. match ignores the cursor
 * and forwards to the static matchFeed. matchFeed joins the card's mainVideos and then the
 * official account's awemeList into one list, and scans it for the item using equality. A present
 * card always yields a ChildTask holding that index, or -1. Null is returned only when there is no
 * card.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * 在品牌专区卡片的视频列表（主视频 + 官方账号视频）中查找给定 aweme 的位置；
 * 没有品牌专区卡片时返回 null，未找到时位置为 -1。
 */
class BrandZoneAwemeMatcher2<T : IncrementalIdSource> : AwemeMatcher {
    override fun match(feed: SearchMixFeed, item: Aweme?, source: FeedItemCursor?): AggregatedTag? {
        return matchFeed(feed, item)
    }

    companion object {

        @JvmField
        val INSTANCE = BrandZoneAwemeMatcher2<IncrementalIdSource>()

        @JvmStatic
        fun matchFeed(sd: IncrementalIdSource, item: Aweme?): AggregatedTag? {
            val awemeList: MutableList<Aweme> = mutableListOf()
            var currentIndex: Int = -1
            // The cast throws ClassCastException for any other type; match always passes a
            // SearchMixFeed.
            val brandZone = (sd as SearchMixFeed).brandZoneCard
            if (brandZone != null) {
                // add awemeList
                brandZone.mainVideos?.let { awemes ->
                    if (awemes.isNotEmpty()) {
                        awemeList.addAll(awemes)
                    }
                }
                // Official-account videos come after the main videos. With 3 main videos, the
                // first official video gets index 3.
                brandZone.officialAccount?.awemeList?.let { awemes ->
                    if (awemes.isNotEmpty()) {
                        awemeList.addAll(awemes)
                    }
                }
                if (awemeList.isNotEmpty()) {
                    val indexOfItem = {
                        var index = -1
                        for (indexOf in awemeList.indices) {
                            val aweme = ListProtector.get(awemeList, indexOf)
                            // Uses equals, so the first equal element wins when duplicates exist.
                            // An item absent from both lists leaves index at -1.
                            if (aweme == item) {
                                index = indexOf
                                break
                            }
                        }
                        index
                    }
                    currentIndex = indexOfItem()
                }
                // Returning ChildTask(-1) rather than null lets callers tell a card without a
                // match apart from no card at all.
                return ChildTask(currentIndex)
            }
            return null
        }
    }
}
