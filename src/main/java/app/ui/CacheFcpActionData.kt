package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

/**
 * 缓存Fcp的action数据类
 *
 * @property aweme 作品对象
 * @property config Fcp配置数据类
 * @property scene 大场景
 */
data class CacheFcpActionData(
    val aweme: Aweme?,
    val config: FeedComponentPriorityData?,
    val scene: String
)
