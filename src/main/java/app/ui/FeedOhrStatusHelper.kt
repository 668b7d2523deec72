/*
 * Reads the in-feed status feature from the client AI producer as an Int.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureServiceManager

object FeedOhrStatusHelper {

    private val lazyHelper = lazy { FeedRightAreaExtendOhrExp() }

    /**
     * 信息流内的端智能检测状态
     */
    fun getInFeedOhrStatus(): Int {
        // Yields 0 when the producer is null, or when the feature is null or not an Int.
        return FeatureServiceManager.Companion
            .getFeatureServiceManager()
            .getProducer("f_client_ai", 0)
            ?.getFeature(
                "cur_ohr_last_status",
                scene = "in_feed"
            ) as? Int
            ?: 0
    }

}
