/*
 * Provides string-keyed LivePerfLoadInfo entries from one map that is created on first use.
 */
package app.ui

import com.bytedance.android.livesdk.performancetune.perfloadinfo.LivePerfLoadInfo

class PerfLoadInfoHolder : PerfLoadInfoProvider {
    private val perfLoadInfosLazy by lazy {
        hashMapOf<String, LivePerfLoadInfo>()
    }
    private val perfLoadInfosFallback: Map<String, LivePerfLoadInfo> by lazy {
        perfLoadInfosLazy.toMap()
    }

    /**
     * Returns the map itself, not a copy, so every caller sees the same entries and changes.
     */
    override fun getPerfLoadInfos()
        = perfLoadInfosLazy
}
