/*
 * Maps search result feeds (mmItems) to adapter positions and back, builds two kinds of holders,
 * checks where items sit in the grid and replaces a feed in place. Most lookups search mmItems for
 * a list index and add getHeaderCount() to turn it into an adapter position, while isSpecialCard
 * subtracts the header count to go the other way. A miss comes back as -1 or null, depending on
 * the method. The span helpers read the GridLayoutManager from recyclerView, and updateFeed writes
 * into mmItems before it notifies the adapter.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getUniqueId
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.safeCast

// Position lookups, holder creation, span checks and feed updates.
// getHeaderCount() and getBasicItemViewType(i: Int) are declared elsewhere in the class.
open class PreLayoutFragment :
    BaseListAdapter3<SearchMixFeed>(), ViewHolderFactory3, PlayInfoHolder, AsyncRenderHost,
    SearchDataSource {
    /**
     * Passed to NimbleHolder as both its first and its last argument.
     */
    val fragment: Fragment
    /**
     * Supplies the layout manager for the span checks and is resolved through ViewTagHelper when
     * the top holder is built.
     */
    val recyclerView: RecyclerView
    /**
     * Read only by buildEcomParams; when it is null, a null hasEcomIntent is passed on.
     */
    var doodleConfig: GlobalDoodleConfig? = null
    var adIdList: List<String>? = null

    /**
     * Returns null when no feed has the id or when the matching feed is not an ad card. For
     * example, an ad at list index 3 with one header gives position 4.
     */
    final override fun findPositionByIncrementalId(id: Int): Int? {
        // A null mmItems is treated like a miss, giving -1.
        val idx = mmItems?.indexOfFirst { it.retrieveIncrementalId() == id } ?: -1
        return if (idx >= 0) {
            val aweme = mmItems?.getOrNull(idx)?.aweme
            // Only ad cards (plain, precise ad or single live) report a position
            val adFeed =
                aweme?.isAd() == true ||
                    mmItems?.getOrNull(idx)
                        ?.getPreciseAd()
                        ?.awemeCards
                        ?.firstOrNull()
                        ?.isAd() == true ||
                    mmItems?.getOrNull(idx)?.singleLive?.aweme?.isAd() == true
            if (adFeed) {
                idx + getHeaderCount()
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Only the first user of each card with feedType 65458 is checked, in both awemeCards and
     * fullAwemeList. A null aweme compares against a null aid, so it can match only cards whose
     * aid is null.
     */
    final override fun findUserCardPositionByContainsAweme(aweme: Aweme?): Int {
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("findUserCardPositionByContainsAweme: uniqueId: ")
                .append(aweme?.getUniqueId()),
        )

        mmItems?.forEachIndexed { i, feed ->
            if (feed.feedType == 65458) {
                // A card with no users skips to the next index; return@forEachIndexed does not end
                // the whole scan.
                val userCardConfig = feed.users?.firstOrNull() ?: return@forEachIndexed
                val inAwemeCards = userCardConfig.awemeCards?.any { it.aid == aweme?.aid } == true
                if (inAwemeCards ||
                    userCardConfig.fullAwemeList?.any { it.aid == aweme?.aid } == true
                ) {
                    // This non-local return leaves the function from inside the lambda, so the
                    // first matching card wins.
                    return i + getHeaderCount()
                }
            }
        }
        return -1
    }

    /**
     * Checks a raw list index, not an adapter position, so header rows are not counted.
     */
    override fun isValidPosition(position: Int): Boolean =
        position in 0 until (mmItems?.size ?: 0)

    final override fun findNextValidPosition(currentKey: Int): Int {
        // When mmItems is null, the function returns -1 at once.
        val idx = mmItems?.indexOfFirst { it.retrieveIncrementalId() == currentKey } ?: return -1
        if (idx < 0) return -1
        var next = -1
        mmItems?.let { items ->
            // Scan forward from the current card for the next realtime-scored or non-ad video card
            for (i in idx until items.size) {
                // A null entry stops the scan instead of skipping it.
                val base = items.getOrNull(i) ?: break
                val params =
                    CardProtocolFactory.getProtocol(
                        base,
                        SearchCardType.GENERAL_SEARCH,
                        SearchContextHolder.currentContext(),
                        true,
                    )
                // A feed with a null aweme fails the second test, because isAd() == false needs a
                // non-null aweme.
                if (params?.config?.defaultConfig?.isEnableRealtimeScore == true || (
                        base.feedType == 65280 && base.aweme?.isAd() == false
                        )
                ) {
                    next = i
                    break
                }
            }
        }
        // With no match this yields -1.
        return if (next < 0) -1 else next + getHeaderCount()
    }

    /**
     * Checks each feed's own aweme first, then its singleLive aweme, then its dynamicPatch list.
     * The patch list is searched before the singleLive check, but its result is returned only
     * after it.
     */
    final override fun findAwemeWithPosition(aid: String): Pair<Aweme, Int>? {
        if (mmItems != null) {
            mmItems!!.forEachIndexed { index, patch ->
                val aweme = patch.aweme
                if (aweme?.aid == aid) {
                    // Since aid is a non-null String, a match here means patch.aweme is non-null.
                    return patch.aweme to (index + getHeaderCount())
                }
                val other =
                    (patch.dynamicPatch)?.awemeList?.firstOrNull { it.aid == aid }
                val singleLive = patch.singleLive
                if (singleLive?.aweme?.aid == aid) {
                    return Pair(
                        requireNotNull(singleLive?.aweme),
                        index + getHeaderCount(),
                    )
                }
                if (other != null) return Pair(other, index + getHeaderCount())
            }
        }
        return null
    }

    /**
     * Works like findPositionByIncrementalId but has no ad filter; it returns null when mmItems is
     * null or the id is missing.
     */
    final override fun getPositionByIncrementalId(id: Int): Int? {
        return mmItems
            ?.indexOfFirst { it.retrieveIncrementalId() == id }
            ?.takeIf { it >= 0 }
            ?.plus(getHeaderCount())
    }

    final override fun createNimbleHolder(parent: ViewGroup): NimbleHolder {
        val view = ViewInflater.inflate(R.layout.f5z, parent)
        return NimbleHolder(fragment, view, parent.context, fragment)
    }

    final override fun createTop1Holder(parent: ViewGroup): LynxSearchCardHolder =
        SearchPatchUtils.createCardTracker(
            ViewTagHelper.resolve(recyclerView),
            parent,
            null,
        )

    /**
     * When the ecom service, provider or result is null, the empty map that was passed to the
     * provider is returned instead.
     */
    fun buildEcomParams(thisField: SearchMixFeed): Map<String, Any> {
        val config = doodleConfig
        val params = mutableMapOf<String, Any>()
        return SearchServiceLocator.getEcomService()
            ?.getTopLiveProductViewProvider()
            ?.getEcomParams(
                thisField.dynamicPatch.schema,
                config?.hasEcomIntent,
                params,
            ) ?: params
    }

    /**
     * Returns an index into adIdList, not an adapter position; null when the list is null or the
     * id is absent.
     */
    fun findAdIdIndex(adId: String): Int? {
        val adIndex = adIdList?.indexOfFirst { it == adId } ?: return null
        if (adIndex == -1) return null

        return adIndex
    }

    /**
     * Only feeds with isAweme set are considered; a miss or a null mmItems gives -1.
     */
    fun findAwemePositionByAid(aid: String?): Int {
        return mmItems?.indexOfFirst { it.isAweme && it.aweme?.aid == aid }?.takeIf { it != -1 }
            ?.let { it + getHeaderCount() } ?: -1
    }

    fun findPositionBy(predicate: (SearchMixFeed) -> Boolean): Int {
        // With no match this returns -1.
        val idx = mmItems?.indexOfFirst(predicate) ?: -1
        return if (idx < 0) -1 else idx + getHeaderCount()
    }

    /**
     * Only the first feed with a supported schema is examined. If aid is not in that feed's
     * awemeList, the result is -1 to null, even when a later patch holds it.
     */
    fun findPatchAwemeByAid(aid: String?): Pair<Int?, Aweme?> {
        var positionToUpdate = -1
        val idx = mmItems?.indexOfFirst {
            SearchLynxHelper.isSupportedSchema(it.dynamicPatch.schema)
        } ?: -1
        if (idx < 0) {
            return -1 to null
        } else {
            val patchItem = mmItems?.getOrNull(idx)
            val awemeList = patchItem?.dynamicPatch?.awemeList
            val pair = awemeList?.firstOrNull {
                it?.aid == aid
            }?.let {
                // For example, a supported patch at index 2 with one header gives 3.
                positionToUpdate = idx + getHeaderCount()
                positionToUpdate to it
            } ?: (-1 to null)

            return pair
        }
    }

    /**
     * Returns a raw list index with no header offset, and -1 on a miss or a null list.
     */
    fun findPatchCardIndex(aid: String?): Int {
        return mmItems?.indexOfFirst {
            it.feedType == 65514 && it.dynamicPatch?.awemeList?.firstOrNull()?.aid == aid
        } ?: -1
    }

    /**
     * The position is used as a raw list index; out of range gives null.
     */
    override fun getFeedAt(position: Int): SearchMixFeed? {
        return mmItems?.getOrNull(position)
    }

    /**
     * Uses bindingAdapterPosition and returns false when the layout manager is not a
     * GridLayoutManager.
     */
    fun isFirstSpan(holder: RecyclerView.ViewHolder): Boolean {
        val layoutManager =
            recyclerView.layoutManager as? GridLayoutManager
        return layoutManager?.let {
            val spanSizeLookup = it.spanSizeLookup
            val spanCount = it.spanCount
            spanSizeLookup.getSpanIndex(holder.bindingAdapterPosition, spanCount) == 0
        } == true
    }

    /**
     * When the layout manager is not a grid, the result is -1. An exception from getSpanIndex is
     * reported and logged, and also gives -1.
     */
    fun getSpanIndexSafely(position: Int): Int {
        val columns =
            (recyclerView.layoutManager as? GridLayoutManager)?.spanCount
                ?: DimensionResolver2.resolveDimension(null)
        val spanIndex =
            runCatching {
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager
                val spanSizeLookup = layoutManager?.spanSizeLookup
                if (layoutManager is GridLayoutManager && spanSizeLookup != null) {
                    return@runCatching spanSizeLookup.getSpanIndex(
                        position,
                        columns,
                    )
                } else {
                    -1
                }
            }
                .onFailure {
                    ErrorReporter22.reportWithTag(it, "Insert")
                    val eventParams = EventParamsBuilder()
                    eventParams.put(
                        "position",
                        position.toString(),
                    )
                    // The size comes from the base class count, so it is logged next to the
                    // separate header count.
                    eventParams.putInt(super.getItemCount(), "size")
                    eventParams.putInt(getHeaderCount(), "header_size")
                    EventLogger.logEvent("search_result_insert_outofbound", eventParams.params)
                }
                .getOrNull() ?: -1
        return spanIndex
    }

    fun isOutOfRange(position: Int): Boolean {
        // The exact inverse of isValidPosition, over raw list indices.
        if (position < 0 || position >= (mmItems?.size ?: 0)) return true
        return false
    }

    /**
     * Takes an adapter position. When the item spans a single column, the next position is checked
     * too, so a special card at either place marks the row.
     */
    fun isSpecialCardRow(position: Int): Boolean {
        val spanSizeLookup =
            (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup
        // A single-span item shares its row with the next one
        if (spanSizeLookup != null && spanSizeLookup.getSpanSize(position) == 1) {
            return isSpecialCard(position) || isSpecialCard(position + 1)
        }
        return isSpecialCard(position)
    }

    /**
     * Takes an adapter position and converts it by subtracting the header count. Any one of the
     * four tests is enough: visible by view type, feedType 63 with lazy patching enabled, a
     * DynamicAwemeCard card, or the ecom card class.
     */
    fun isSpecialCard(position: Int): Boolean {
        val feed = mmItems?.getOrNull(position - getHeaderCount()) ?: return false
        return FeedVisibilityChecker.isVisible(
            getBasicItemViewType(position - getHeaderCount()),
            feed,
        ) ||
            (
                feed.feedType == 63 &&
                    SearchDynamicPatchProcessorFactory.enabledLazy.value
                ) ||
            DynamicAwemeCard::class.isInstance((feed as? HasIdSource)?.getCardData()) ||
            SearchServiceLocator.getEcomService()!!.getEcomCardDataClass()
                .safeCast((feed as? HasIdSource)?.getCardData()) != null
    }

    /**
     * Matches the first feed with the same cardIndex and replaces it. No match leaves the list
     * unchanged, and failures are reported instead of thrown.
     */
    open fun updateFeed(feed: SearchMixFeed?) {
        feed ?: return
        val idx = mmItems?.indexOfFirst { it.cardIndex == feed.cardIndex } ?: -1
        if (idx >= 0) {
            runCatching {
                mmItems?.set(idx, feed)
                notifyItemChanged(idx + getHeaderCount())
            }.onFailure(
                ErrorReporter22::report,
            )
        }
    }
}
