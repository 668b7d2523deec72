/*
 * Merges two optional rule-hit providers: the primary's state is returned if it is a hit, else the
 * secondary's if it is a hit, and a null provider counts as no result.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.RuleHitState

/**
 * 将两个命中检测器的结果合并：优先主 checker，不命中时使用辅 checker。
 */
class MergedRuleHitChecker(
    private val primaryChecker: RuleHitStateProvider?,
    private val secondaryChecker: RuleHitStateProvider?
) : RuleHitStateProvider {

    override fun findState(uniqueKey: String, outreachKey: String): RuleHitState? {
        // 优先主 checker
        val primary = primaryChecker?.findState(uniqueKey, outreachKey)
        if (primary?.isHit == true) return primary

        // 再尝试辅 checker
        val secondary = secondaryChecker?.findState(uniqueKey, outreachKey)
        if (secondary?.isHit == true) return secondary

        // 都未命中，合并两者的命中规则
        val mergedHit = (secondary?.hitRuleIds ?: emptyList()) +
            (primary?.hitRuleIds ?: emptyList())
        // Neither hit: a fresh non-hit state with null strategy and the current time; with primary
        // ids [a] and secondary [b], hitRuleIds is [b, a].
        return RuleHitState(
            uniqueKey = uniqueKey,
            outreachKey = outreachKey,
            isHit = false,
            hitRuleIds = mergedHit,
            ruleStrategy = null,
            createTime = System.currentTimeMillis()
        )
    }
}
