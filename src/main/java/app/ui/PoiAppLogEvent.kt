package app.ui

import org.json.JSONObject

/**
 * poi相关日志
 */
data class PoiAppLogEvent(val eventName: PoiEventName, val kvData: JSONObject)
