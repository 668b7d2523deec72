package app.ui

object RankGate {

    /**
     * isEnabled requires exactly 1; 0, 2 and negative values give false.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_iptv_isshare") }

    /** True if the setting is 1. */
    val isEnabled: Boolean
        get() = setting.value == 1
}
