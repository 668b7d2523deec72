package com.ss.android.ugc.aweme.search.common.utils

import app.ui.SettingsManager2

/**
 * Search's single-activity switches.
 */
object SAFHelper {
    private val mergeSearch: Boolean by lazy {
        SettingsManager2.getPrimaryProvider().getBoolean(31744, "saf_merge_search", true, false)
    }

    /** Whether search pages open inside the main activity. */
    @JvmStatic
    fun isMergeSearchEnabled(): Boolean = mergeSearch
}
