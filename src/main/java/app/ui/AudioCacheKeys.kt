/*
 * Holds two cache key fragments, each converted once on first access.
 */
package app.ui

object AudioCacheKeys {
    val PREFIX by lazy {
        "ve_audio_cache_task_item_".toStringMemTask()
    }
    val SUFFIX by lazy {
        "/audio_data".toStringMemTask()
    }
}
