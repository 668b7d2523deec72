/*
 * Turns on one DM push setting item, then reloads the push settings from the push service into the
 * settings delegate. When reportEvent is set, it also logs a notification switch event and
 * launches a PushSwitchCoroutine for the target bar on the IO dispatcher. Trace markers bracket
 * the work, and exceptions are reported instead of rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService

class DmPushUpdateCoroutine(
    private val itemKey: String,
    private val enabled: Boolean,
    private val reportEvent: Boolean,
    private val targetBar: DmNotificationBar
) {

    suspend fun updateDmPush() {
        TraceLogger.begin("DMPushBannerVH@faf8.updateDMPush\$1")
        try {
            // The item is written before the settings are fetched, so the reload at 333 runs only
            // after this call returns.
            DmSettingsHost.batchSetPushSettingItems(
                itemKey, 1, enabled, null, null
            )

            val iPushSettingService =
                ServiceManager.get().getService(IPushSettingService::class.java)
            val settingsBody = iPushSettingService.getPushSettings()
            UpdateSettingServiceDelegate.updateSettings(settingsBody)

            // The logged statuses are fixed as off to on; they do not come from the enabled flag.
            if (reportEvent) {
                val eventParams = ParamsBuilder()
                eventParams.putSanitized("enter_from", "notification_page")
                eventParams.putSanitized("from_status", "off")
                eventParams.putSanitized("label", "im_push")
                eventParams.putSanitized("to_status", "on")
                EventTracker43.trackEventAll("notification_switch", eventParams.params)

                val functionDispatcher = IoDispatcher.INSTANCE
                val pushSwitchCoroutine = PushSwitchCoroutine(targetBar, null)

                CoroutineLauncher6.launchWith(
                    functionDispatcher,
                    pushSwitchCoroutine
                )
            }
        } catch (e: Exception) {
            // An exception at any step skips the steps after it, and because CancellationException
            // is an Exception, cancellation is also caught and reported here.
            ErrorReporter5.report(e)
        }
        // Runs after the catch, so the trace is closed on both success and reported failure, but
        // not when a non-Exception Throwable escapes.
        TraceLogger.end("DMPushBannerVH@faf8.updateDMPush\$1")
    }
}
