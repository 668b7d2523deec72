package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Only fusionBlock and flattenAwemeListSize are required; every other field may be null.
 */
data class ConcatFusionBlockData(
    // 待 flatten 的信息块
    val fusionBlock: ConcatFusionBlock,
    // 拼接节点上边距
    val topMargin: Float?,
    // 拼接节点下边距
    val bottomMargin: Float?,
    // 混排文案
    val mixedText: String?,
    // flatten 后的生成的 result item 的数量
    val flattenAwemeListSize: Int,
    // 包裹的 aweme
    val surroundedVideo: Aweme?,
)
