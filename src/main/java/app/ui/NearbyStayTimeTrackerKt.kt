/*
 * A single shared object that measures elapsed time from a stored start stamp and sends stay_time
 * and tool item-click events. Enabling setShouldMobStayTimeOfTool stamps the current time.
 * reportToolStayTime then sends the elapsed milliseconds along with the enter point set earlier.
 * Item clicks also carry allItemName, which callers assign directly.
 */
package app.ui

object NearbyStayTimeTracker {
    private var currentEnterPoint: String? = null

    var allItemName: String? = null

    fun setCurrentEnterPoint(entrePoint: String?) {
        // the trace message is built but not emitted
        "[set] currentEnterPoint from $currentEnterPoint to $entrePoint"
        currentEnterPoint = entrePoint
    }

    private var shouldMobStayTimeOfTool: Boolean = false

    private var stayTimeStartTimestamp: Long? = null

    fun setShouldMobStayTimeOfTool(should: Boolean) {
        // the trace message is built but not emitted
        "[set] shouldMobStayTimeOfTool from $shouldMobStayTimeOfTool to $should"
        // Passing false clears the start stamp, so reportToolStayTime sends nothing until tracking
        // is enabled again.
        setStayTimeStartTimestamp(
            if (should) {
                System.currentTimeMillis()
            } else null
        )
        shouldMobStayTimeOfTool = should
    }

    fun setStayTimeStartTimestamp(time: Long?) {
        // the trace message is built but not emitted
        "[set] stayTimeStartTimestamp from $stayTimeStartTimestamp to $time"
        stayTimeStartTimestamp = time
    }

    fun reportToolStayTime() {
        // The stamp is not cleared here, so repeated calls each measure from the same start.
        stayTimeStartTimestamp?.let {
            val currTime = System.currentTimeMillis()
            // This is a wall-clock difference: a start of 1000 and a current time of 4500 give
            // 3500, which is sent as the string "3500".
            val duration = currTime - it
            val builder = EventParamsBuilder()
            builder.put("enter_from", "homepage_nearby")
            builder.putValue("enter_point", currentEnterPoint)
            builder.put("enter_method", "click_nearby_toolzone")
            builder.putValue("enable_location", LocationRegionUtils.getLocationPermissionFlag())
            builder.putValue("duration", duration.toString())
            builder.putValue("nearby_tab_city_id", LocationRegionUtils.getTabCityId())
            MobEventSender.onEvent("stay_time", builder.params)
        }
    }

    fun reportToolItemClick(
        allItemCnt: Int?,
        itemIndex: Int?,
        isCache: Boolean?,
        itemName: String?,
    ) {
        val builder = EventParamsBuilder()
        builder.putValue("all_item_cnt", allItemCnt)
        builder.putValue("all_item_name", allItemName)
        builder.putValue("item_name", itemName)
        builder.putValue("item_index", itemIndex)
        builder.putValue("nearby_tab_city_id", LocationRegionUtils.getTabCityId())
        // A null isCache is reported the same as false, as 0.
        builder.putValue("is_cache", if (isCache == true) 1 else 0)
        MobEventSender.onEvent("ttls_nearby_toolzone_item_click", builder.params)
    }
}
