package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.DiversionEntranceRes
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetRes

/**
 * 引流资源数据查找器 — 从 ReachCfgData 中按 name 过滤匹配。
 *
 * ## findTargetResource badge 匹配规则
 *
 * 在 MALL_SPARKVIEW 类型的资源中, 按以下优先级依次匹配:
 *
 * 1. 精确匹配: handleOnUiStatus 匹配 badge.value, subStage 匹配 subStage.value
 *
 * 2. 宽松匹配: handleOnUiStatus 匹配 badge.value, subStage 为空或空白
 *
 * 3. 兜底匹配: handleOnUiStatus 与 subStage 均为空或空白
 */
object DiversionResolver {
    /** reachCfgData 里第一个 entrance */
    fun findFirstEntrance(data: ReachCfgData?): DiversionEntranceRes? =
        data?.entranceResources?.getFirstItem()

    /** 按 badge + subStage 在 MALL_SPARKVIEW 资源中匹配, 逐级降级 */
    fun findTargetResource(
        data: ReachCfgData,
        badge: BadgeTracker,
        subStage: HandleOnUiSubStage
    ): DiversionTargetRes? {
        // Only MALL_SPARKVIEW resources take part. A null targetResources list makes every tier
        // return null.
        val target = data.targetResources?.filter { it.name == DiversionTargetName.MALL_SPARKVIEW.value }

        // 1. 精确: badge + subStage
        val exactMatch = target?.find {
            // Within each tier, the first matching resource in list order wins.
            it.config?.handleOnUiStatus == badge.value &&
                it.config?.handleOnUiSubStage == subStage.value
        }
        if (exactMatch != null) return exactMatch

        // 2. 宽松: badge + subStage 为空
        val fallbackMatch = target?.find {
            it.config?.handleOnUiStatus == badge.value &&
                it.config?.handleOnUiSubStage?.isBlank() != false
        }
        if (fallbackMatch != null) return fallbackMatch

        // 3. 兜底: status 与 subStage 均为空
        return target?.find {
            // A resource with a null config always matches this last tier.
            it.config?.handleOnUiStatus?.isBlank() != false &&
                it.config?.handleOnUiSubStage?.isBlank() != false
        }
    }

    /**
     * Null data returns null. With duplicate names, the first entry wins.
     */
    fun findEntranceByName(data: ReachCfgData?, name: DiversionEntranceName): DiversionEntranceRes? =
        data?.entranceResources?.find { it.name == name.value }

    fun findTargetByName(data: ReachCfgData?, name: DiversionTargetName): DiversionTargetRes? =
        data?.targetResources?.find { it.name == name.value }
}
