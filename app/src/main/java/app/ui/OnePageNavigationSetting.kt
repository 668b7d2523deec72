package app.ui

/**
 * Whether the main activity's navigation shows only one page at a time.
 */
object OnePageNavigationSetting {
    const val MULTI_PAGE = 0
    const val ONLY_ONE_PAGE = 1

    val value: Int by lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_one_page_navigation", true)
    }
}
