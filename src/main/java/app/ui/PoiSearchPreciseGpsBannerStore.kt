/*
 * Keeps a show index for the precise GPS banner in keva storage. The key suffix is "cn" for app
 * group 2 and "global" otherwise, fixed on first use. Reset stores 0, and increment stores the
 * previous value (default 0) plus one.
 */
package app.ui

object PoiSearchPreciseGpsBannerStore : KevaPopupPolicy() {

    private val suffixValue by lazy { if (AppProfileOptImpl.getAppGroup() == 2) "cn" else "global" }

    override fun getKeyPrefix(): String {
        return "poi_search_precise_gps_banner_show_index"
    }

    override fun getIntervalMillis(): Long {
        return 0L
    }

    override fun getMaxShowCount(): Int {
        return Int.MAX_VALUE
    }

    fun resetShowIndex() {
        keva.storeInt("poi_search_precise_gps_banner_show_index_$suffixValue", 0)
    }

    fun incrementShowIndex() {
        val index = keva.getInt("poi_search_precise_gps_banner_show_index_$suffixValue", 0)
        keva.storeInt("poi_search_precise_gps_banner_show_index_$suffixValue", index + 1)
    }
}
