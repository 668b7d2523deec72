/*
 * Reacts to the link-mic plugin install result using the action and event name parked on
 * LinkMicAppBundleUtil. Success shows a toast and runs the pending action; failure skips it. Both
 * paths clear the pair so a stale action never runs on a later install.
 */
package app.ui

import com.bytedance.android.live.liveinteract.platform.common.utils.LinkMicAppBundleUtil
import com.ss.android.ugc.tiktok.lite.R

class LinkMicPluginInstallListener : PluginInstallCallback2 {

    override fun onSuccess() {
        ToastUtils.showToast(R.string.wx5)
        LinkMicAppBundleUtil.pendingAction?.invoke()

        // Reporting happens only when the pending event string is the co-host link-mic icon click.
        if (LinkMicAppBundleUtil.pendingEvent == "co_host_linkmic_icon_click") {
            LogEventBuilder().report("install_success")
        }

        LinkMicAppBundleUtil.pendingAction = null
        LinkMicAppBundleUtil.pendingEvent = null

        logInfo("pluginInstallListener", "onSuccess")
    }

    override fun onFailed() {
        if (LinkMicAppBundleUtil.pendingEvent == "co_host_linkmic_icon_click") {
            AnchorCohostExceptionMonitor().report("install_fail")
        }

        LinkMicAppBundleUtil.pendingAction = null
        LinkMicAppBundleUtil.pendingEvent = null

        logInfo("pluginInstallListener", "onFailed")
    }

    override fun onProgress(progress: Int, message: String, flag: Boolean) {}
}
