package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Reports the start timings of an activity after its resume.
 */
class ResumeEventReportTask(private val event: TikTokMonitorEvent, private val isFirstResume: Boolean) : Runnable {
    override fun run() {
        val params = JSONObject()
        params.put("is_first_resume", isFirstResume)
        params.put("is_recreate", event.isRecreate)
        params.put("scene_created_cost", event.sceneCreatedCost)
        params.put("activity_created_cost", event.activityCreatedCost)
        params.put("on_start_cost", event.onStartCost)
        params.put("on_resume_cost", event.onResumeCost)
        AppLogNewUtils.onEventV3("saf_activity_resume_monitor", params)
    }
}
