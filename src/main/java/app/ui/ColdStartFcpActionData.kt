package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

/**
 * 冷启动专用实时配置信息入参中的action数据类
 *
 * @property config Fcp配置数据类
 */
data class ColdStartFcpActionData(
    val config: FeedComponentPriorityData?
)
