package app.ui

import kotlin.jvm.internal.AFwS254S0000000_22

object SearchSessionTracker {
    fun reportSearchSession(
        session: PoiSearchSession,
        enterFrom: String?,
        creationId: String?,
        sessionEndMethod: String
    ) {
        val currentItem = session.getCurrentItem() ?: return
        val currentQuery = currentItem.query
        val lastReturnEntry = session.getItemByKey(AFwS254S0000000_22.`get$arr$`(738))
        val lastShowEntry = session.getItemByKey(AFwS254S0000000_22.`get$arr$`(739))

        val lastShowQuery = lastShowEntry?.query
        val lastReturnQuery = lastReturnEntry?.query

        val showTimestamp = lastShowEntry?.showTime
        val sessionStart = session.startTime
        val lastShowDuration = if (showTimestamp != null && sessionStart != null) {
            showTimestamp - sessionStart
        } else {
            null
        }

        val returnTimestamp = lastReturnEntry?.returnTime
        val lastReturnDuration = if (returnTimestamp != null && sessionStart != null) {
            returnTimestamp - sessionStart
        } else {
            null
        }

        val isRealLastShow = lastShowEntry?.query == currentItem.query
        val isRealLastReturn = lastReturnEntry?.query == currentItem.query

        val eventParams = LinkedHashMap<String, String>()
        eventParams.putParam("enter_from", enterFrom)
        eventParams.putParam("creation_id", creationId)
        eventParams.putParam("search_session_id", session.sessionId?.toString())
        eventParams.putParam("session_end_method", sessionEndMethod)
        eventParams.putParam("is_real_last_show", toBoolString(isRealLastShow))
        eventParams.putParam("is_real_last_return", toBoolString(isRealLastReturn))
        eventParams.putParam("last_show_cost", lastShowDuration?.toString())
        eventParams.putParam("last_return_cost", lastReturnDuration?.toString())
        eventParams.putParam("last_show_query", lastShowQuery)
        eventParams.putParam("last_return_query", lastReturnQuery)
        eventParams.putParam("session_query", currentQuery)

        EventLogger13.trackEventAll("poi_search_session_cost", eventParams)

        val itemList = session.items
        val totalItems = itemList.size
        var exposedCount = 0
        for (item in itemList) {
            if (item.showTime != null) exposedCount++
        }

        // Share of shown items, in basis points
        val exposureRate = if (totalItems == 0) 0L else {
            ((exposedCount.toDouble() / totalItems) * 10000.0).toLong()
        }

        val monitor = PerfMonitor
        val perfEvent = PerfEvent("poi_search")
        perfEvent.metricName = "search_session_exposure_rate"
        perfEvent.setValue(exposureRate)
        monitor.report(perfEvent)
    }
}
