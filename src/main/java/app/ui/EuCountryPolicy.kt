/*
 * Reports the policy as active only when the AB value eu_network_rectify_switch equals 1 and
 * remainSilent() returns true. Each of the two checks is read through its own holder.
 */
package app.ui

object EuCountryPolicy {
    val euCountryCodes = setOf("IT", "DE", "HU", "FR", "AT")

    val euFlagLazy = LazyFactory2.of { ABManager.getInstance().getIntValue("eu_network_rectify_switch") == 1 }
    val euSwitchLazy = LazyFactory2.of { remainSilent() }

    fun isEuPolicyActive(): Boolean {
        return (euFlagLazy.value as Boolean) && (euSwitchLazy.value as Boolean)
    }
}
