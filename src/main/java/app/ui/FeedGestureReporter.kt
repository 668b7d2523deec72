/*
 * Reports feed gesture events by building JSON or map parameters and handing them to
 * EventLogParams or EventTracker. The gesture and error reports also post a matching call on a
 * FeedGestureLogger, which is created on first use.
 */
package app.ui

import org.json.JSONObject

object FeedGestureReporter {

    private val logger: FeedGestureLogger by lazy { FeedGestureLogger() }

    fun reportGestureHotfix(gesture: FeedGesture) {
        val logPb = JSONObject()
        logPb.put("gestureName", gesture.gestureName)
        EventLogParams.reportEvent("feed_gesture_hotfix", logPb, JSONObject(), JSONObject())
        logger.post { logger.logHotfix(gesture) }
    }

    fun reportTreeDetectItem(item: ImageMetaInfo, alarmType: String?) {
        EventTracker.trackEventAll(
            "feed_gesture_tree_detect_item",
            item.eventParams() + ("alarm_type" to alarmType),
        )
    }


    fun reportGestureError(
        gesture: FeedGesture?,
        textId: String?,
        viewId: String?,
        type: String,
        errorList: List<String>?,
    ) {
        val logPb = JSONObject()
        logPb.put("feed_gesture_error_type", type)
        // org.json removes a key that is put with a null value, so a null gesture, textId or
        // viewId leaves that key out of the event.
        logPb.put("gestureName", gesture?.gestureName)
        logPb.put("gestureTechIdentify", textId)
        val eventcommon = JSONObject()
        val logContent = JSONObject()
        logContent.put("viewId", viewId)
        logContent.put("error_list", errorList)

        EventLogParams.reportEvent("feed_gesture_error", logPb, eventcommon, logContent)
        logger.post { logger.logError(type, textId, viewId, errorList) }
    }


}
