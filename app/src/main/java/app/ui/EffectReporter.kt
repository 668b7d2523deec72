package app.ui

/** Reports the effect tools' events to the event log. */
object EffectReporter {
    /** Whether the beauty panel's effects came from the cache. */
    fun reportCacheHitRate(hit: Boolean) {
        EventTracker.onEventV3("beauty_cache_hit_rate", mapOf("hit" to if (hit) 1 else 0))
    }
}
