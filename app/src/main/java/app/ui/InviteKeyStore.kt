/*
 * Keeps one lazily created shared map of cache entries, keyed by slash-joined string pairs.
 */
package app.ui

class InviteKeyStore {

    val sessions = mutableMapOf<String, CoHostSectionCacheEntry>()

    companion object {
        val instance by lazy { InviteKeyStore() }

        @JvmStatic
        fun buildKey(first: String, second: String): String {
            // Example: buildKey("a", "b") returns "a/b".
            return "$first/$second"
        }
    }
}
