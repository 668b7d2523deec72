/*
 * Carries a page-view count and a per-key count map, both starting empty.
 */
package app.ui

data class SeaPdpDailyMetrics(
    val pv: Int = 0,
    val pdpFrequencyMap: HashMap<String, Int> = hashMapOf(),
)
