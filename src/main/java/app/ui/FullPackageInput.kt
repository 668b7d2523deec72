/*
 * Groups the parameters of one recharge package request; only entrance, cache policy, room and
 * anchor ids are required, and the rest default to false, null or zero.
 */
package app.ui

import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam

data class FullPackageInput(
    val entrance: Int,
    val cachePolicy: CacheCapability,
    val roomId: Long,
    val anchorId: Long,
    val fetchFullPackage: Boolean = false,
    val recParams: RecommendStrategyParam? = null,
    val bizLine: BizLine? = null,
    val bizKey: String? = null,
    val isPreload: Boolean = false,
    val strategyTaskType: Int = 0
)
