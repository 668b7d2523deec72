/*
 * Supplies MixMallPlayer's shared playback strategy model, created lazily from a fixed default.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcFeedMediaPlayerStrategyModel

object PlayStrategyHolder {
    // 默认播放策略配置
    val defaultModel = EcFeedMediaPlayerStrategyModel(-1.0f, -1, 0)

    // 播放策略配置，首次访问时初始化
    val modelLazy = lazy {
        defaultModel
    }
}
