/*
 * Holds two enable flags and two tri-state results, where null means no result yet, and derives
 * accepted, partly accepted and rejected verdicts from them.
 */
package app.ui

import webcast.api.sub.TemplateInfo

class SubscriptionState3 {
    var primaryEnabled = true
    var secondaryEnabled = true
    var templateList: List<TemplateInfo>? = null
    var primaryResult: Boolean? = null
    var secondaryResult: Boolean? = null

    /**
     * With both enabled, both results must be set first: true with null gives false, while false
     * with true gives true. With neither enabled, both must be true.
     */
    val isAccepted: Boolean
        get() {
            if (primaryEnabled && secondaryEnabled) {
                val primary = primaryResult ?: return false
                val secondary = secondaryResult ?: return false
                return primary || secondary
            }
            if (primaryEnabled) {
                return primaryResult == true
            }
            if (secondaryEnabled) {
                return secondaryResult == true
            }
            return primaryResult == true && secondaryResult == true
        }

    /**
     * Gives the same value as isAccepted when both are enabled, and false whenever either one is
     * disabled.
     */
    val isPartlyAccepted: Boolean
        get() {
            if (!primaryEnabled || !secondaryEnabled) return false
            val primary = primaryResult ?: return false
            val secondary = secondaryResult ?: return false
            return primary || secondary
        }

    /**
     * With both enabled, both results must be false; with neither enabled, one false result is
     * enough.
     */
    val isRejected: Boolean
        get() {
            if (primaryEnabled && secondaryEnabled) {
                return primaryResult == false && secondaryResult == false
            }
            if (primaryEnabled) {
                return primaryResult == false
            }
            if (secondaryEnabled) {
                return secondaryResult == false
            }
            return primaryResult == false || secondaryResult == false
        }
}
