/*
 * Preloads each pre-render card flagged as an ad, using the creative id from its ad struct;
 * runCatching wraps the whole loop, so the first exception silently ends the scan.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.ISearchAdPreloadModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.performance.chunk.core.model.PreRenderCard

internal suspend fun List<PreRenderCard>.tryPreloadWhenRecallAds() {
    runCatching {
        for (card in this@tryPreloadWhenRecallAds) {
            // Only a Boolean true matches, so a string "true" skips the card.
            if (card.detail?.get("is_ads") == true) {
                val adStruct = card.detail?.get("ad_struct")
                var creativeId: String? = null
                if (adStruct is Map<*, *>) {
                    // A numeric id such as 123.0 becomes "123"; any other type leaves creativeId
                    // null, and preloadAd is still called.
                    when (val value = adStruct["creative_id"]) {
                        is Number -> creativeId = value.toLong().toString()
                        is String -> creativeId = value
                    }
                }
                ServiceManager.get().getService(ISearchAdPreloadModule::class.java).preloadAd(creativeId)
            }
        }
    }
}
