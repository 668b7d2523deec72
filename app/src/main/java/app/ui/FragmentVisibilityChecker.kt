package app.ui

@Suppress("UNUSED")
internal object FragmentVisibilityChecker {
    /**
     * The pref is read once on the first isEnabled call, then cached.
     */
    private val lazyValue by lazy { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return lazyValue
    }

    private val keyPrefType get() = CommonGatekeeperKey.FRAGMENT_VISIBILITY
}
