/*
 * Reads the BOTTOM_BANNER_STRATEGY setting once, on first use, and then returns that cached Int.
 */
package app.ui

internal object BottomBannerStrategyConfig {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    private val keyPrefType get() = CommonGatekeeperKey.BOTTOM_BANNER_STRATEGY

    val currentStrategy: Int
        get() = lazyValue
}
