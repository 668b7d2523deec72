package app.ui

object SkylightDisplayFlag {
    val lazyValue: Int by lazy { getPref(keyPrefType).value }
    fun isAllowed(): Boolean {
        // Modes 1 and 3 allow display; 0, 2 and others do not.
        return getMode() == 1 || getMode() == 3
    }

    fun getMode(): Int {
        return lazyValue
    }

    private val keyPrefType get() = CommonGatekeeperKey.SKYLIGHT_DISPLAY
}
