/*
 * Resolves the drama feed recommendation service through the pluggable SPI lookup, falling back to
 * EmptyDramaFeedRecommend when the lookup yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.innerfeed.recommend.DramaFeedRecommendService

/**
 * 短剧推荐服务获取入口
 */
object DramaFeedRecommendProvider {

    fun getProvider(): DramaFeedRecommendService {
        return DramaFeedRecommendService::class.java.pluggableSpi() ?: EmptyDramaFeedRecommend()
    }
}
