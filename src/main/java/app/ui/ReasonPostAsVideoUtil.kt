/*
 * Reads the image post's reasons-to-post-as-video map and either turns it into a comma-separated
 * list of condition ids, when a setting allows it, or logs it as an event.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object ReasonPostAsVideoUtil {
    @JvmStatic
    fun getCanvasConditionIds(videoPublishEditModel: VideoPublishEditModel): String? {
        val settings = SettingsManager2.getPrimaryProvider()
        // Returns null when the setting is off or there is no map. Conditions are checked in enum
        // order, and a missing key counts as "0". If no condition maps to "1", the result is an
        // empty string.
        return if (!settings.getBoolean(31744, "enable_canvas_conditions_tracker", true, false)) null else videoPublishEditModel.creativeModel.imagePublishModel.reasonToPostAsVideo?.let { map ->
            ArrayList<Int>().also { list ->
                    for (e in CanvasCondition.values()) {
                        if ("1" == map.getOrDefault(e.str, "0")) {
                            list.add(e.id)
                        }
                    }
                }.joinToString(",")
        }
    }

    @JvmStatic
    fun reportCanvasPost(videoPublishEditModel: VideoPublishEditModel) {
        videoPublishEditModel.creativeModel.imagePublishModel.reasonToPostAsVideo?.let {
            EventTracker6.logEvent("single_canvas_post_video",it)
        }
    }
}
