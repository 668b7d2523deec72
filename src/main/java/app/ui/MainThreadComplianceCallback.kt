/*
 * Forwards compliance changes to ComplianceDispatcher with the host activity, inline off the main
 * looper and through TaskExecutor on the main thread; the boolean argument is ignored.
 */
package app.ui

import android.os.Looper

class MainThreadComplianceCallback(val callback: HostActivity?) :
    ComplianceCallback {

    override fun onComplianceChanged(z: Boolean) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ComplianceDispatcher.dispatchCompliance(callback)
        } else {
            TaskExecutor.execute(ComplianceDispatchTask(callback))
        }
    }

}
