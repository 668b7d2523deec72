/*
 * Keeps one Long per key in the rule key's storage, persists it as decimal text under the
 * rule-prefixed key, and compares it against the scene's configured count.
 */
package app.ui

class CounterRule(
    config: CounterRuleConfig, ruleKey: RuleKey
) : FrequencyRule<CounterRuleConfig, ExitRuleConfig, Long>(config, ruleKey) {

    private val storageLazy = lazy { ruleKey.getStorage() }


    override val storage: FrequencyStorage<Long, String>
        get() = storageLazy.value

    override fun record(now: Long, extra: Long, key: String) {
        // Only the first call for a key stores now; later calls leave the stored value unchanged.
        if (getData2(key).first) return
        storage.put(now, key)
    }

    override fun persist(key: String) {
        val logStorageKey = buildStorageKey(key)

        val (exists, count) = getData2(key)

        if (!exists) {
            return
        }

        val countStr = count.toString()

        persistStorage.value.put(countStr, logStorageKey)
    }

    override fun isEligible(now: Long, key: String): Boolean {
        val (exists, count) = getData2(key)
        if (!exists) return false
        return count >= ruleConfig.buildCount(ruleKey.scene)
    }

}
