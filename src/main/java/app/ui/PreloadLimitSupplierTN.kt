/*
 * Supplies an integer limit: with the strategy API enabled it maps the gated holder's float
 * setting to 1 or 0, otherwise it returns an integer setting.
 */
package app.ui

class PreloadLimitSupplierTN : Function0<Int> {
    override fun invoke(): Int {
        // This read sits outside the try block, so a failure here propagates instead of yielding
        // 0.
        val gatedEnableHolder = PreloadConfigHolder.gatedEnableHolder.value
        val fallbackLimit: () -> Int = { SettingsManager.instance().activate<Int>() }
        // Any failure while resolving the limit yields 0.
        return try {
            if (StrategyApiHolder.getStrategyApi().isEnabled()) {
                // For example, a limit value of 0.3 gives 1, while 0.5 or 0.8 gives 0.
                if (gatedEnableHolder.limitValue.value < 0.5) 1 else 0
            } else {
                fallbackLimit()
            }
        } catch (e: Throwable) {
            0
        }
    }
}
