/*
 * Wraps the Keva repository that holds the A/B fetch state. Group key lists are kept as
 * comma-joined strings, and both the repository and the version holder are created lazily on first
 * use.
 */
package app.ui

import com.bytedance.keva.Keva

class AbTestConfigStore {
    private val versionHolder = lazy { AbFetchKeys() }
    private val kevaLazy =
        lazy {
            Keva.getRepo(ABSettingsCore.KEVA_FILE)
        }

    fun clearAll() {
        keva().erase("group_hash")
        versionHolder.value.configVersionCode.erase()
    }

    fun keva(): Keva = kevaLazy.value

    /**
     * Splits the stored comma-joined list into a set. A missing entry or a failed read returns
     * null, and the failure is reported.
     */
    fun groupKeySet(groupNum: Int): Set<String>? {
        return try {
            keva().getString("group_key_$groupNum", null)?.split(",")
                ?.toSet()
        } catch (e: Throwable) {
            ExceptionReporter.report("configurationFetch", Throwable("cause: $e--message: ", e))
            null
        }
    }
}
