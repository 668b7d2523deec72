package app.ui

import com.ss.android.ugc.aweme.frequency.model.RuleHitState

/**
 * 判断频控结果是否未命中
 *
 * 该扩展函数用于快速判断给定的 [RuleHitState] 是否未命中频控规则，
 * 在频控检查流程中作为过滤条件使用。
 *
 * @return `true` 表示结果为空或明确未命中，允许正常执行；
 *         `false` 表示频控命中或命中状态未知，需要拦截
 */
internal fun RuleHitState?.isNotHit(): Boolean {
    // A null isHit counts as a hit, so an unknown state blocks.
    return this == null || this.isHit == false
}
