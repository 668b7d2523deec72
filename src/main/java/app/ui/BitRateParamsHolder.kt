/*
 * Holds a lazily created reader over the feed strategy settings JSON.
 */
package app.ui

object BitRateParamsHolder {

    @JvmField
    val params: LazyValue = LazyFactory.create {
        ParamsReader("bit_rate_optimize_config", SettingsCenter.getInstance().getJsonObject("feed_strategy_config"))
    }
}
