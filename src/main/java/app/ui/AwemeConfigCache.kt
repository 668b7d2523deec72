package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

import java.util.concurrent.ConcurrentHashMap

/**
 * 按 aid 缓存 Aweme 对应的卡片配置信息
 */
object AwemeConfigCache {
    /**
     * Entries are keyed by aid, and nothing here ever removes them.
     */
    private val cache by lazy { ConcurrentHashMap<String, ProductCardModel2>() }

    /**
     * 获取或创建 Aweme 对应的配置信息
     *
     * @param aweme 视频对象
     * @return 对应的 ProductCardModel2
     */
    fun getOrCreate(aweme: Aweme): ProductCardModel2 {
        // Awemes without an aid all share one entry.
        val key = aweme.getAid() ?: ""
        var model = cache[key]
        if (model == null) {
            model = ProductCardModel2(aweme)
            cache[key] = model
        }
        return model
    }
}
