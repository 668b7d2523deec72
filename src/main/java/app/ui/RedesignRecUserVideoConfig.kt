package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Description: 负责承载 推荐用户卡片的数据实体和样式配置
 */
data class RedesignRecUserVideoConfig(
    val user: User,
    var awemeList: List<Aweme>,
    var normalVideoSize: Int = 0,
    var repostVideoSize: Int = 0,
    val cornerRadius: Float = 0F,
    val trackerConfig: CardStatus2? = null,
)
