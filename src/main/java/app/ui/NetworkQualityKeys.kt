/*
 * Converts either a numeric network type or a network name string into a NetworkQualityKey.
 */
package app.ui

object NetworkQualityKeys {
    // Maps the TTNet effective connection type to a config key
    fun fromNetworkType(networkType: Int): NetworkQualityKey = when (networkType) {
        // Types 1 to 5 each map to their own key; every other value, such as 0 or a negative
        // number, falls back to KEY_GOOD_4G rather than KEY_DEFAULT.
        1 -> NetworkQualityKey.KEY_2G
        2 -> NetworkQualityKey.KEY_3G
        3 -> NetworkQualityKey.KEY_SLOW_4G
        4 -> NetworkQualityKey.KEY_MODERATE_4G
        5 -> NetworkQualityKey.KEY_GOOD_4G
        else -> NetworkQualityKey.KEY_GOOD_4G
    }

    fun fromNetworkName(networkName: String): NetworkQualityKey {
        // Matches each key's value string exactly, so an unknown or differently cased name yields
        // KEY_DEFAULT.
        return when (networkName) {
            NetworkQualityKey.KEY_GOOD_4G.value -> NetworkQualityKey.KEY_GOOD_4G
            NetworkQualityKey.KEY_MODERATE_4G.value -> NetworkQualityKey.KEY_MODERATE_4G
            NetworkQualityKey.KEY_SLOW_4G.value -> NetworkQualityKey.KEY_SLOW_4G
            NetworkQualityKey.KEY_3G.value -> NetworkQualityKey.KEY_3G
            NetworkQualityKey.KEY_2G.value -> NetworkQualityKey.KEY_2G
            else -> NetworkQualityKey.KEY_DEFAULT
        }
    }
}
