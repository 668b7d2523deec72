/*
 * Builds a text fingerprint of a POI head-info response, merges it into the current SlashPageCache
 * entry for this poiId, and compares it with the cacheEntry passed in. The head data comes from
 * the first body component whose instanceId contains "head_info". If that data is not a
 * PoiDetailResponse, the task ends without caching or setting the flag. flagHolder.flagEnable is
 * set only after the merge. When cacheEntry has a tag map, the keys are split into same and diff
 * lists. Those lists feed two helper calls and, if tracking is enabled, one report event.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import kotlin.jvm.internal.AwS397S0200000_3
import kotlin.jvm.internal.AwS416S0200000_22

class PoiDetailCacheDiffTask(
    private val responseWrapper: ComponentsResponse,
    private val poiId: String,
    private val flagHolder: PoiDetailFlagHolder,
    private val cacheEntry: PoiDetailDataCacheEntry?
) : Task5 {

    override fun run() {
        val pageData = responseWrapper.slashPageData
        val headData =
            if (pageData != null) {
                // Yields null when the body is null or has no entry whose instanceId contains
                // "head_info".
                pageData.body?.firstOrNull {
                    it.instanceId.contains("head_info", false)
                }?.data
            } else {
                null
            }

        if (headData !is PoiListApi.PoiDetailResponse) return

        // The linked map keeps insertion order, so the same and diff lists follow this key order.
        val tagMap = with(headData) {
            linkedMapOf(
                "poi_name" to name.orEmpty(),
                "reviews" to "${poiReviewSummaryModel?.totalCount}+${poiReviewSummaryModel?.score}",
                "poi_detail_trust_tags" to (trustTags?.map {
                    it.tagContent?.commonText
                }?.toString() ?: ""),
                "ai_summary" to (aiSummary?.recommendationText ?: ""),
                "merged_tags" to StringBuilder().also {
                    mergedTagsList?.forEach { tag ->
                        val tagContent = tag.poiDetailTag?.tagContent

                        val priceText = tagContent?.priceInfo?.priceNum
                        val openingTimeText = tagContent?.openingTime?.openingTimeText
                        val commonText = tagContent?.commonText

                        if (priceText.hasText()) {
                            it.append(priceText).append("·")
                        }
                        if (openingTimeText.hasText()) {
                            it.append(openingTimeText).append("·")
                        }
                        if (commonText.hasText()) {
                            it.append(commonText).append("·")
                        }
                    }
                }.toString(),
                "poi_highlight_tag_module" to (poiHighlightTagModule?.iconTags?.let {
                    val sb = StringBuilder()
                    it.forEach { tag ->
                        sb.append(tag.tagContent).append("·")
                    }
                    sb
                }?.toString() ?: ""),
                "formatted_address" to (address ?: "")
            )
        }

        val curCache = SlashPageCache.findEntry(poiId)
        // When findEntry returns null, the ?. assignment does nothing and the new map is not
        // stored anywhere.
        if (curCache?.tagMap == null) {
            curCache?.tagMap = tagMap
        } else {
            // Keys already present are overwritten with the fresh values.
            curCache.tagMap?.putAll(tagMap)
        }

        flagHolder.flagEnable = true

        if (cacheEntry?.tagMap == null) {
            return
        }

        val diffList = mutableListOf<String>()
        val sameList = mutableListOf<String>()
        tagMap.forEach {
            // Values are compared as strings; a key missing from the old map counts as a diff.
            if (cacheEntry.tagMap?.get(it.key) == it.value) {
                sameList.add(it.key)
            } else {
                diffList.add(it.key)
            }
        }

        AwS416S0200000_22(cacheEntry, responseWrapper, 118)
        AwS397S0200000_3(sameList, diffList, 73)
        if (PoiDetailCacheTracker.cacheTrackingEnabled) {
            EventReporter38.track(
                "ttls_rd_poi_detail_cache_track", buildMap {
                    put("poi_id", poiId)
                    put("action_type", "ttls_rd_poi_detail_cache_diff")
                    put("same", sameList.toString())
                    put("diff", diffList.toString())
                    put("has_diff", if (diffList.isEmpty()) "0" else "1")
                }, null
            )
        }
    }
}
