/*
 * Reads the welcome-message flag from the auto message service and hands it to a
 * WelcomeMessageUpdater.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity
import kotlinx.coroutines.launch

class OnResumeAutoMessageLoader(private val activity: BaMessageSettingActivity) {
    suspend fun execute() {
        TraceLogger.begin("BaMessageSettingActivity@5e22.onResume\$3")
        val enabled = activity.autoMessageService.isWelcomeMessageEnabled()
        // This launch does not wait, so the trace span ends before the update itself runs.
        activity.launch { with(WelcomeMessageUpdater(activity, enabled)) { execute() } }
        TraceLogger.end("BaMessageSettingActivity@5e22.onResume\$3")
    }
}
