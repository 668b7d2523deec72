package app.ui

/**
 * Reads FeedDynamicPopupExperimentConfig lazily, once, on first access to value.
 */
object PopupExperimentFlags {
    val lazyConfig =
        lazy { getExperimentConfig<FeedDynamicPopupExperimentConfig>() }
}
