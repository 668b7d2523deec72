/*
 * Holds one mutable range map; rangeLazy returns that same map object, so changes made through
 * either name are shared.
 */
package app.ui

import com.ss.android.ugc.aweme.search.passive.feedbar.experiment.RecommendLabelCrowdRange
import java.util.HashMap

object RecommendLabelRangeCache {
    val rangeMap = HashMap<String, RecommendLabelCrowdRange>()

    val rangeLazy by kotlin.lazy {
        rangeMap
    }
}
