package app.ui

@Suppress("UNUSED")
internal object CommentFeatureFlags2 {
    private val flag by lazy {
        SettingsManager.getPref(CommonGatekeeperKey.COMMENT_FEATURE_FLAGS_2).value
    }

    /**
     * Plain initializers: both run at object init, forcing the lazy read immediately.
     */
    val hasLevel2: Boolean = flag > 0

    val isLevel2Elevated: Boolean = flag == 2
}
