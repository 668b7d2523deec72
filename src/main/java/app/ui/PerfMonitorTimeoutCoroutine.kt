/*
 * After waiting ten seconds, reports the given stage as timed out on the component; once its
 * timeoutReported flag is set, later runs skip the report.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.component.biz.DetailPerfMonitorComponent

suspend fun perfMonitorTimeoutCoroutine(component: DetailPerfMonitorComponent, stage: String) {
    TraceSection.begin("DetailPerfMonitorComponent@a873.onCreate\$1"); DelayHelper.delay(10000L)
    if (component.timeoutReported) { TraceSection.end("DetailPerfMonitorComponent@a873.onCreate\$1"); return }; component.timeoutReported = true; component.reportStage(stage, "timeout"); TraceSection.end("DetailPerfMonitorComponent@a873.onCreate\$1")
}
