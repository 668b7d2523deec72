package unnamed

/**
 * The switches of the curved (pro) editing panels. No setting turns them on here, so each answers
 * off and the panels keep their plain layouts.
 */
object CurveFeatureFlags {
    private var enabled = false
    private var proEnabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isCurveEnabled(): Boolean = enabled

    @JvmStatic
    fun isOn(): Boolean = enabled

    @JvmStatic
    fun isProEnabled(): Boolean = proEnabled

    val isProEnabled: Boolean
        @JvmName("proEnabled") get() = proEnabled
}
