/*
 * Records the rule a chunk matched, whether as defer or prefer, and its grouping key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.chunk.EcomParallelChunkPreferModel

data class MatchRule3(
    val rule: EcomParallelChunkPreferModel,
    val ruleType: RuleType2,
    val ruleKey: String,
) {
    override fun toString(): String = "MatchRuleModel(rule=$rule, ruleType=$ruleType, ruleKey=$ruleKey)"
}
