/*
 * Implements DeviceZtiListener by handing work on to other executors: three of its overrides wrap
 * their argument and pass it to MonitorUtils.post, the VibrateRunnable overload goes through
 * CommonExecutor as a flagged high-priority AddStickerTask, and logError writes only when the
 * current config allows it.
 */
package app.ui

import Y.AObjectS301S0200000_33
import Y.AObjectS388S0100000_27

import com.ss.android.ugc.aweme.settings.DeviceZtiConfigP2

import kotlin.jvm.internal.AwS560S0100000_33

class DeviceZtiReporter : DeviceZtiListener {
    override fun post(runnable: AObjectS301S0200000_33) {
        // Only this override takes MonitorUtils.post's boolean from the ZtiSwitch setting; the
        // other two MonitorUtils calls pass true.
        val useOldSocket = ZtiSwitch.enabled.value as Boolean
        MonitorUtils.post(AwS560S0100000_33(runnable, 1553), useOldSocket)
    }

    override fun postRunnable(runnable: AObjectS388S0100000_27) {
        MonitorUtils.post(ZtiEventRunnable(runnable), true)
    }

    override fun postRunnable(runnable: VibrateRunnable) {
        val config = TaskConfig()
        config.flag = true
        config.group = TaskPriority.HIGH_PRIORITY.type
        config.task = AddStickerTask(runnable)
        CommonExecutor.execute(config)
    }

    override fun removeCallbacks2(callback: DeviceZtiCallback) {
        MonitorUtils.post(AwS560S0100000_33(callback, 1554), true)
    }

    override fun logError(message: String) {
        if ((DeviceZtiHolder.config.value as DeviceZtiConfigP2).enableReportALog) {
            ErrorLogger.log("DeviceZTIError", message)
        }
    }
}
