/*
 * Timed step of CoreSceneMonitor's cycle loop, run on the monitor thread.
 */
package app.ui;

public final class MonitorRestartTask implements Runnable {
    public final CoreSceneMonitor monitor;

    public MonitorRestartTask(CoreSceneMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        TraceSection.begin("FpsReportHelper@46a.realStartCoreSceneMonitor$1$<field>$1");
        try {
        	// Tags the closing cycle as not exited; monitorRecord is already set because onEnter
        	// starts a cycle before it first posts this task.
        	monitor.monitorRecord.addValue(0, "is_exit");
            // reportLaunchEnd must run before startCycle, which raises loopCount and would
            // otherwise stop the first cycle's teardown from running.
            monitor.reportLaunchEnd();
            monitor.startCycle();
            CoreSceneMonitor coreSceneMonitor = this.monitor;
            // Reposts itself, so cycles keep restarting until onExit removes the task.
            ViewUtils5.postDelayed(coreSceneMonitor.samplePeriod, coreSceneMonitor.handler, coreSceneMonitor.restartTask);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceSection.end("FpsReportHelper@46a.realStartCoreSceneMonitor$1$<field>$1");
    }
}
