package app.ui

/**
 * How the main activity guards finish while pages stand above the main page: 2 finishes detail pages only, 3 or more any fragment page.
 */
object MainFinishGuardSetting {

    val value: Int by lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_main_finish_guard", true)
    }
}
