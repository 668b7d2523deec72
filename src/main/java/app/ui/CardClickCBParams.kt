package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.model.BcmStandardTrack

/**
 * 卡片点击回调参数。
 *
 * - view — 被点击的视图
 * - bcmStandardTrack — BCM 埋点参数
 * - btm — 业务追踪标签
 */
data class CardClickCBParams(
    val view: View? = null,
    val bcmStandardTrack: BcmStandardTrack? = null,
    val btm: String? = null
)
