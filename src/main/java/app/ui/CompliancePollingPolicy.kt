/*
 * Gates and times compliance screen-time reporting. report runs the action and then starts the
 * screen-time listener on an IO coroutine, but only while isEnabled holds. The flag set through
 * setEnabled affects only whether a debug delay is added to the intervals.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.compliance.debug.IComplianceDebugService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompliancePollingPolicy : ScreenTimeListener {

    private var enabled = true

    override fun report(action: () -> Unit, onStart: () -> Unit, onEnd: () -> Unit) {
        if (!isEnabled()) return
        action()
        CoroutineScope(ComplianceDispatcher.IO).launch {
            ComplianceScreenTimeListener.start(
                this@CompliancePollingPolicy,
                onStart,
                onEnd
            )
        }
    }

    override fun reset() {
    }

    override fun getIntervalSeconds(isDebugLog: Boolean): Int {
        // Settings give minutes, so 5 becomes 300 seconds. The delay is added only when isDebugLog
        // and enabled are both true.
        val interval =
            ComplianceServiceProvider.getComplianceSettingsService().getPollingMinutes() * 60
        val debugService = ServiceManager.get().getService(IComplianceDebugService::class.java)
        debugService?.queryDebugInterval()
        val delay = if (enabled) StmDelayIntervalProvider.getInterval() else 0
        return interval + if (isDebugLog) delay else 0
    }

    override fun getDefaultSeconds(isDebugLog: Boolean): Int {
        val delay = if (enabled) StmDelayIntervalProvider.getInterval() else 0
        // Fallback of 600 seconds, with the same debug-only delay.
        return 10 * 60 +
                if (isDebugLog) {
                    delay
                } else {
                    0
                }
    }

    override fun isEnabled(): Boolean {
        // The check passes false, so the debug delay never makes a zero polling setting count as
        // enabled.
        return UserServiceLocator.getUserService().isLogin() &&
                !ComplianceServiceProvider.getComplianceSettingsService().isMinor() &&
                getIntervalSeconds(false) > 0
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
