/*
 * Holds one rule-hit record: a unique key and an outreach key, an optional hit flag, the hit rule
 * ids, the strategy and a creation time. Equality and hashing cover all six fields.
 */
package app.ui

class RuleHitCacheEntity(
    val createTime: Long,
    val isHit: Boolean?,
    val uniqueKey: String,
    val outreachKey: String,
    val hitRuleIds: String?,
    val ruleStrategy: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleHitCacheEntity) return false
        if (uniqueKey != other.uniqueKey) return false
        if (outreachKey != other.outreachKey) return false
        if (isHit != other.isHit) return false
        if (hitRuleIds != other.hitRuleIds) return false
        if (ruleStrategy != other.ruleStrategy) return false
        // createTime takes part in equality, so two records with the same keys but made at
        // different times are distinct.
        if (createTime != other.createTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        result = 31 * result + outreachKey.hashCode()
        // isHit, hitRuleIds and ruleStrategy may be null; Kotlin's hashCode() on a null receiver
        // returns 0, so a missing value adds nothing at that step.
        result = 31 * result + isHit.hashCode()
        result = 31 * result + hitRuleIds.hashCode()
        result = 31 * result + ruleStrategy.hashCode()
        result = 31 * result + createTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "RuleHitCacheEntity(uniqueKey=$uniqueKey, outreachKey=$outreachKey, isHit=$isHit, hitRuleIds=$hitRuleIds, ruleStrategy=$ruleStrategy, createTime=$createTime)"
    }

}
