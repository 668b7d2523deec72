package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Description: 负责承载 推荐用户卡片的数据实体和样式配置
 */
data class RecUserConfig(
    val user: RecUser,
    val data: List<Aweme>,
    //item size
    val size: Int,
    //item spacing
    val spacing: Int,
    val coroner: Float
)
