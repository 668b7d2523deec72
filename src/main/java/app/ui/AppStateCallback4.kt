package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.monitor.AppStateMonitorImpl
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS211S0000000_30

class AppStateCallback4(private val monitor: AppStateMonitorImpl) : Consumer2<Any?> {
    override fun accept(flag: Any?) {
        TraceLogger.begin("AppStateMonitorImpl@6c32.init\$1")
        if (flag as Boolean) {
            val m = monitor
            m.resumeCount = 0
            if (m.pollingEnabled) {
                m.executor.scheduleAtFixedRate(m.reportTask, 1L, 1L, TimeUnit.MINUTES)
            }
            TTNetInit.OnAppActivitySuspend()
        } else {
            monitor.stopTimer()
            TTNetInit.OnAppActiviyResume()
            if (AppStateFlags.backgroundTaskEnabled.getValue()) {
                val m = monitor
                if (!m.reportStarted) {
                    m.reportStarted = true
                    m.executor.scheduleAtFixedRate(
                        m.reportRunnable.getValue(), 0L, 5L, TimeUnit.SECONDS
                    )
                }
            }
            val topHolder = ActivityStack2.topHolder()
            if (topHolder != null) {
                val activity = topHolder.getActivity()
                if (activity != null && TuxDialogHelper.dialogOf(activity) != null) {
                    val arr = AFwS211S0000000_30.`get$arr$`(215)
                    BoolStore2.setBool(true, arr)
                }
            }
        }
        TraceLogger.end("AppStateMonitorImpl@6c32.init\$1")
    }
}
