package app.ui

/**
 * The event log of live battles (matches between hosts): the parameters that every battle event
 * carries, the extra ones of the current match, and the last report's time and error. The
 * common parameters are one map under each of the names that the reports read it by.
 */
object BattleReporter {
    @JvmStatic
    val instance: BattleReporter
        get() = this

    @JvmField
    val commonParams = LinkedHashMap<String, String>()

    @JvmField
    val params: MutableMap<String, String> = commonParams

    @JvmField
    val reportParams: MutableMap<String, String> = commonParams

    @JvmField
    val extraParams = LinkedHashMap<String, String>()

    /** The error of the last failed report, empty when it succeeded. */
    @JvmField
    var lastError = ""

    @JvmField
    var lastReportTime = 0L

    /** Puts the common parameters into map, which it returns. */
    @JvmStatic
    fun fillBaseParams(map: MutableMap<String, String>): MutableMap<String, String> {
        map.putAll(commonParams)
        return map
    }

    @JvmStatic
    fun addCommonParams(map: MutableMap<String, String>) {
        fillBaseParams(map)
    }

    @JvmStatic
    fun fillCommonParams(map: MutableMap<String, String>) {
        fillBaseParams(map)
    }

    @JvmStatic
    fun fillExtraParams(map: MutableMap<String, String>) {
        map.putAll(extraParams)
    }
}
