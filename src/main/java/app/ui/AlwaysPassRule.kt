/*
 * A rule that never records or persists anything and reports every key as eligible; its storage
 * comes lazily from none() with Unit data.
 */
package app.ui

object AlwaysPassRule : FrequencyRule<FrequencyDimension, NoExitRule, Unit>(
    FrequencyDimension, RuleKey(promptConfig = PromptConfig.DEFAULT)
) {

    private val storageLazy = lazy { none<Unit, String>() }

    override val storage: FrequencyStorage<Unit, String>
        get() = storageLazy.value

    override fun record(now: Long, extra: Long, key: String) {}

    override fun persist(key: String) {}

    override fun isEligible(now: Long, key: String): Boolean {
        return true
    }
}
