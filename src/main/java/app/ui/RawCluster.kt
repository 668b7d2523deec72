/*
 * Holds a scored group of assets of one strategy type, gives it a default ID built from the
 * lowercased type, first media ID and asset count, and reports its time span in milliseconds.
 */
package app.ui

import java.util.Locale

data class RawCluster(
    val assets: List<AutoPickAsset>,
    val score: Double,
    val type: StrategyType2,
    val metadata: Map<String, Any>,
    val clusterId: String = clusterIdFor(type, assets)
) {
    /**
     * An empty asset list yields 0 here and in minTimestamp.
     */
    fun maxTimestamp(): Long = assets.maxOfOrNull { normalizeToMillis(it.getTimestamp()) } ?: 0L

    fun minTimestamp(): Long = assets.minOfOrNull { normalizeToMillis(it.getTimestamp()) } ?: 0L

    companion object {
        /**
         * Generate stable cluster ID based on type and content.
         */
        private fun clusterIdFor(
            type: StrategyType2,
            assets: List<AutoPickAsset>
        ): String {
            val prefix = type.name.lowercase(Locale.ROOT)
            val firstId = assets.firstOrNull()?.mediaModel?.id ?: "empty"
            return "${prefix}_${firstId}_${assets.size}"
        }

        /**
         * Values below ten billion are scaled by 1000, so 1,700,000,000 becomes 1,700,000,000,000,
         * while larger values pass through unchanged.
         */
        fun normalizeToMillis(timestamp: Long): Long = if (timestamp < 10_000_000_000L) timestamp * 1000 else timestamp
    }
}
