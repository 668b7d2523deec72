package app.ui

/**
 * Whether the navigation scene keeps its own decor view apart from the activity's. The experiment's value is ENABLED when on.
 */
object IsolateDecorViewExperiment {
    const val ENABLED = 1

    val lazyValue: Lazy<Number> = lazy {
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_isolate_decor_view", true)
    }
}
