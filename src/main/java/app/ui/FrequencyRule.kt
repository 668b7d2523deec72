/*
 * Base for frequency rules: subclasses supply the storage, and this class routes key listing,
 * clearing and data lookup to it and builds persisted keys from the rule key.
 */
package app.ui

import exitrule.Exit
import rule.RuleConfig

/**
 * 频控规则基类
 *
 * 频控规则类，处理了key的逻辑
 *
 * @param FREQUENCY_RULE_CONFIG RuleConfig
 * @param EXIT_RULE_CONFIG ExitConfig
 * @param STORAGE_TYPE 存储对象，如果并不需要存储对象，请写Unit
 * @property ruleConfig RuleConfig
 */
abstract class FrequencyRule<FREQUENCY_RULE_CONFIG : RuleConfig, EXIT_RULE_CONFIG : Exit, STORAGE_TYPE>(
        val ruleConfig: FREQUENCY_RULE_CONFIG,
        val ruleKey: RuleKey,
) : RuleContract<STORAGE_TYPE> {

    val persistStorage = lazy { logStorage() }

    override fun listKeys(): MutableList<String> {
        return storage.keys()
    }

    override fun clear(key: String) {
        storage.remove(key)
    }

    fun getData2(key: String): Pair<Boolean, STORAGE_TYPE> {
        return storage.getData(key)
    }

    /**
     * Prepends the rule key's toString, which is its buildKey text, with no separator, e.g. rule
     * text "T&P&&&s" and key "k" give "T&P&&&sk".
     */
    fun buildStorageKey(key: String): String {
        return buildString {
            // 以规则 key 作为前缀
            append(ruleKey)
            append(key)
        }
    }

}
