package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object BanAnalytics {
    val loggerLazy = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(534))

    @JvmStatic
    fun getLogger(): EventLogger27? {
        return loggerLazy.value as EventLogger27?
    }

    @JvmStatic
    fun logShowError(params: Map<String, String>) {
        getLogger()?.logEvent("pns_ban_show_error", params)
    }
}
