/*
 * Returns a copy of a mob parameter map with is_online_cache set, and with online_loading_type set
 * only when a cache exists.
 */
package app.ui

/**
 * 追加 `is_online_cache` & `online_loading_type` 两个 mob 扩展字段
 */
object OnlineCacheParams {

    const val VERSION = 0

    internal const val MOB_KEY_1 = "online_loading_type"
    internal const val MOB_KEY_2 = "is_online_cache"

    /**
     * MOB_KEY_1
     */
    internal const val NEW_LOAD = "0"
    internal const val CHCE_LOAD = "1"

    /**
     * MOB_KEY_2
     */
    internal const val HAS_CACHE = "0"
    internal const val NO_CACHE = "1"

    @JvmStatic
    fun withOnlineCacheParams(hasCache: Boolean?, previousHasCache: Boolean?, mobParams: Map<String, String>): Map<String, String> {
        val params = mobParams.toMutableMap()
        if (hasCache == true) {
            params[MOB_KEY_2] = HAS_CACHE
            // The loading type is "1" when the previous state also had a cache, otherwise "0".
            params[MOB_KEY_1] = if (previousHasCache == true) CHCE_LOAD else NEW_LOAD
        } else {
            params[MOB_KEY_2] = NO_CACHE
            // A null hasCache counts as no cache, and any incoming loading type is dropped.
            params.remove(MOB_KEY_1)
        }
        return params
    }
}
