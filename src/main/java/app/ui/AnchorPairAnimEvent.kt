package app.ui

import com.bytedance.android.livesdk.model.message.AnchorPair
import java.util.UUID

/**
 * 主播配对动画事件

 * @property matchItemId 比赛 ID
 * @property hammerId    锤子 ID
 * @property anchorPair  主播配对信息
 * @property sourceAnchorIndex 源主播索引
 */
data class AnchorPairAnimEvent(
    val matchItemId: UUID,
    val hammerId: UUID,
    val anchorPair: AnchorPair,
    val sourceAnchorIndex: Int
)
