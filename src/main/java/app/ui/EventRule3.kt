/*
 * Couples a rate, an optional app version range and a filter tree into one rule.
 */
package app.ui

data class EventRule3(val rate: Double, val appVer: AppVersionRange?, val filter: FilterNode)
