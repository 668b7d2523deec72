/*
 * Reads interaction flags and parameters from a ChatMessage's local cache by integer key, and
 * wraps a map into a SparseArray under the parameters key.
 */
package app.ui

import android.util.SparseArray

const val KEY_INTERACTION_PARAMS = 511

val ChatMessage.cachedParams: Map<String, String>
    get() = (getLocalCache(KEY_INTERACTION_PARAMS) as? MutableMap<String, String>)
        ?: mutableMapOf()

val ChatMessage.hasInteractionFlag: Boolean
    get() = getLocalCache(507) == true

val ChatMessage.isTyping: Boolean
    get() = getLocalCache(505) == true

fun <K, V> Map<K, V>?.toSparseArray(): SparseArray<Any>? = this?.let {
    SparseArray<Any>(1).apply {
        put(KEY_INTERACTION_PARAMS, this@toSparseArray)
    }
}
