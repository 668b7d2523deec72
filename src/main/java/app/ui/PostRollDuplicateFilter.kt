/*
 * Feed filter that passes to the collector each checkable item of a loaded page that repeats a
 * post-roll already tied to an ad in the current list. The post-roll switch is read once at
 * construction. Loads of type 8, and a switch that is false or null, skip the filter entirely.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ad.feed.midad.IPostRollAdService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PostRollDuplicateFilter : FeedFilter {
    val adEnabled: Boolean? = (pluggableSpi(IPostRollAdService::class.java) as? IPostRollAdService)?.isPostRollEnabled

    override fun getName(): String = "filter_duplicate_post_roll"

    override fun apply(context: FeedLoadContext, payload: FeedItemList, collector: AwemeCollector) {
        if (context.loadType == 8) {
            return
        }
        if (adEnabled != true) {
            return
        }
        val awemes = context.awemes

        for (aweme in payload.items) {
            if (AdCheckUtils.isCheckable(aweme)) {
                try {
                    if (!isDuplicate(aweme, awemes)) {
                        continue
                    }
                } catch (e: Exception) {
                    continue
                }
                collector.collect(aweme)
            }
        }
    }

    companion object {
        /**
         * Scans existing items from last to first. For each ad with a creative id, it looks up the
         * post-roll tracked under that id and compares aid strings. For example, an existing ad
         * with creative 42 whose post-roll has aid "x" makes a candidate with aid "x" a duplicate.
         * A null or empty list, or a null candidate, gives false.
         */
        fun isDuplicate(aweme: Aweme?, existingAwemes: List<out Aweme>?): Boolean {
            if (existingAwemes == null) {
                return false
            }
            for (i in existingAwemes.size - 1 downTo 0) {
                val currentAweme = ListProtector.get(existingAwemes, i) as Aweme?
                if (currentAweme != null && AdCheckUtils.isAd(currentAweme) && currentAweme.awemeRawAd != null) {
                    val awemeRawAd = currentAweme.awemeRawAd
                    if (awemeRawAd != null && awemeRawAd.creativeId != null) {
                        val postRollAweme = MidAdSlideTracker.getPostRollAweme(currentAweme.awemeRawAd?.creativeId.toString())
                        if (postRollAweme != null && aweme != null && TextUtils.equals(postRollAweme.aid, aweme.aid)) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
