package app.ui

object SkylightPreloadFlag {
    /**
     * Public cached Boolean; isEnabled returns it without extra checks.
     */
    val lazyValue by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return lazyValue
    }

    private val keyPrefType get() = CommonGatekeeperKey.SKYLIGHT_PRELOAD
}
