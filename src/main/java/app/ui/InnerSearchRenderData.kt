/*
 * Wraps one aweme and an optional mix-feed entry as a non-sticky, non-full-span list item, and
 * copies inner-search mob parameters from the aweme into report parameter maps.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.GeccContentSellingPoint
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class InnerSearchRenderData(
    private val aweme: Aweme,
    searchMixFeed: SearchMixFeed?
) : AdCardData(aweme), ProductItem2, MobEventData {

    val searchMixFeed = searchMixFeed

    @JvmField
    val differ = RenderKey { hashCode() }

    override fun isSticky(): Boolean = false

    override fun getDiffer(): RenderKey = differ

    override fun isFullSpan(): Boolean = false

    override fun getAweme(): Aweme = aweme

    override fun getGeccContentSellingPoint(): GeccContentSellingPoint {
        // Always returns a selling point whose three fields are all null.
        return GeccContentSellingPoint(null, null, null)
    }

    override fun getSearchSessionId(): String? {
        return aweme.getSearchSessionId()
    }

    fun addSearchParams(params : ParamMap2) {
        // Only inner-search awemes get these; the slide fields are always set to "0", while the
        // other three are copied only if present.
        if (aweme.isInnerSearch()) {
            addMobParam(params, aweme, "is_inner")
            addMobParam(params, aweme, "inner_search_id")
            addMobParam(params, aweme, "rank_inner")
            params["is_slide"] = "0"
            params["slide_rank"] = "0"
        }
    }

    companion object {
        @JvmStatic
        fun addMobParam(
            params: ParamMap2,
            aweme: Aweme,
            key: String
        ) {
            // Skips the key when mob params are absent or lack it, leaving any existing entry in
            // params untouched.
            aweme.mobParams?.get(key)?.let {
                params[key] = it
            }
        }
    }
}
