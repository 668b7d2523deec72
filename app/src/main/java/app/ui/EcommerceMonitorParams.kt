/*
 * Carries one immutable source string; equality compares that string alone.
 */
package app.ui

data class EcommerceMonitorParams(
    val source: String
)
