package app.ui

@Suppress("UNUSED")
internal object NleSupportChecker {
    private val property by lazy {
        getPref(CommonGatekeeperKey.NLE_SUPPORT).value
    }

    /**
     * The return type follows the pref's value type; it is read once, then cached.
     */
    fun isEnabled() = property
}
