/*
 * Reads whether the location rule is on and which rule type applies, each once on first access,
 * defaulting to off and 0.
 */
package app.ui

@SettingsKey("opt_location_rules")
object LocationRulesConfig {
    /**
     * The named rule types are 1 and 2, so the default value 0 matches neither.
     */
    @ConstVal
    const val RULE_TYPE_ONE = 1

    @ConstVal
    const val RULE_TYPE_TWO = 2
    private val ruleEnabled: Boolean by lazy { ABTestingSetting<Boolean>(false).value } // 是否开启规则

    private val ruleValue: Int by lazy { ABTestingSetting<Int>(0).value } // 规则类型

    fun isEnabled(): Boolean {
        return ruleEnabled
    }

    fun getRuleValue(): Int {
        return ruleValue
    }
}
