/*
 * Holds one nullable validity flag; the default, null, is distinct from false.
 */
package app.ui

data class RevenueRechargeBannerData(
    val dataValid: Boolean? = null
)
