/*
 * When the network becomes available, this may trigger a network-caused pull on the IM manager and
 * restart its retry scheduler.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

class NetworkChangeListener : StateObserver {

    override fun onChange(previous: NetworkState, current: NetworkState) {
        // Acts only if lazy init is off or the delayed executor is idle, the network is AVAILABLE,
        // and TtConversationListAndroid is true.
        if ((!ImInitSettings.lazyInitEnabled.value || DelayedExecutor.isDelayedIdle()) && current == NetworkState.AVAILABLE && TtConversationListAndroid.lazyValue.value) {
            TraceSession.instance.start("aweme_im_manager_on_event", false)
            if (TtImOptPullMsgAndroid.lazyValue.value <= 1) {
                IMCoreService.proxy.imManager.onTrigger(RequestTrigger.NET)
            }
            SettingsManager.LIZLLL()
            // The retry runs here only while this setting is off; while it is on,
            // NetworkStatusListener does the retry.
            if (!SettingsManager.LIZ("imsdk_enable_nqe_resume_retry_scheduler", false)) {
                IMCoreService.proxy.imManager.retryHelper.scheduler.retry()
            }
            TraceSession.instance.end("aweme_im_manager_on_event")
        }
    }

}
