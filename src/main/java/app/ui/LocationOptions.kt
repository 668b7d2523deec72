package app.ui

/**
 * Define parameters for GPS.
 *
 * @param[bpea] Data for BPEA Privacy API, see [BpeaData].
 * @param[timeout] Timeout for getting location, in milliseconds. Default: 30000
 * @param[maxCacheTime] Max Cached time for GPS, in milliseconds. Default: 600000
 * @param[caller] The caller.
 * @param[accuracyLevel] View [LocationAccuracy] for more details, default is [LocationAccuracy.None].
 *
 */
data class LocationOptions(
    val bpea: BpeaData? = null,
    var timeout: Long = 30000,
    var maxCacheTime: Long = 600000,
    var caller: String? = null,
    var accuracyLevel: LocationAccuracy = LocationAccuracy.None,
) {

    fun cacheModeName() = when {
        // A positive value, such as the 600000 default, prefers cached fixes.
        maxCacheTime > 0 -> "GPS_cache_priority"
        // Exactly zero asks for a real-time fix; any negative value falls through to GPS_cache.
        maxCacheTime == 0L -> "GPS_real_time"
        else -> "GPS_cache"
    }
}
