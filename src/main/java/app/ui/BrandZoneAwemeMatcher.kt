/*
 * Works as a two-argument function that checks an aid against every aweme in all lists of a search
 * feed's brand zone dynamic map.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

// Tells whether the feed's brand zone card holds a dynamic aweme with the given aid.
class BrandZoneAwemeMatcher : LambdaBase(2), Function2<SearchMixFeed, String?, Boolean> {
    override fun invoke(feed: SearchMixFeed, aid: String?): Boolean {
        val brandZoneCard = feed.brandZoneCard
        // A missing card, a missing map or an empty map returns false without flattening.
        if (brandZoneCard?.dynamicAwemeMaps?.isNotEmpty() == true) {
            // A null at any step of this chain yields false.
            val result = feed.brandZoneCard
                ?.dynamicAwemeMaps
                ?.values
                ?.let { dynamicAwemeMaps ->
                    dynamicAwemeMaps.flatten().any {
                        // If aid is null, only an aweme whose aid is also null matches.
                        it.aid == aid
                    }
                }
                ?: false
            return result
        }
        return false
    }
}
