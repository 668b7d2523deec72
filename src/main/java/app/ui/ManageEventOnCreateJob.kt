/*
 * Reads one cameo setting, stores its visibility scope on the reporter, then reports the page
 * show, all between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.AITheaterCameoSetting

class ManageEventOnCreateJob(
    private val reporter: AITheaterProfileManageEventComponent
) {
    suspend fun run() {
        TraceLogger.begin("AITheaterProfileManageEventComponent@b31b.onCreate$1")
        val settingFlow = reporter.profileDataApi3.getCameoSettingFlow()
        val setting = FlowUtils.first(settingFlow) as AITheaterCameoSetting
        // A null scope falls back to the FRIENDS audience code.
        val visibilityScope = setting.visibilityScope ?: AudienceType.FRIENDS.code
        reporter.visibilityScope = visibilityScope
        reporter.trackPageShow()
        TraceLogger.end("AITheaterProfileManageEventComponent@b31b.onCreate$1")
    }
}
