/*
 * Carries an optional aid and trigger name; toString prints them under the CepRuleEvent label.
 */
package app.ui

data class CepRuleEvent2(
    val aid: String? = null,
    val trigger: String? = null,
) {
    override fun toString(): String {
        return "CepRuleEvent(aid=$aid, trigger=$trigger)"
    }
}
