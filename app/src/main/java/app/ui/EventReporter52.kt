/*
 * Builds event parameters in a map that is created on first use. Subclasses fill the map in
 * fillParams, and report always calls fillParams before sending the map under eventName.
 */
package app.ui

abstract class EventReporter52(val eventName: String) {
    val paramsLazy = lazy<HashMap<String, Any>> {
        HashMap()
    }

    fun setCacheHitStatus(value: Any?) {
        paramsLazy.value["cache_hit_status"] =
            FriendsConst.IDENTITY_FORMATTER.format(value?.toString())
    }

    /**
     * 填充事件参数
     */
    abstract fun fillParams()

    /**
     * 上报埋点
     */
    open fun report() {
        fillParams()
        EventLogger.trackEventAll(eventName, paramsLazy.value)
    }
}
