/*
 * Runnable whose body only opens and at once closes a trace section; running it does no other
 * work.
 */
package app.ui;

public final class JobAlarmTask implements Runnable {

    @Override
    public final void run() {
        TraceLogger.begin("AlarmManagerSchedulerBroadcastReceiver@7c.com_google_android_datatransport_runtime_scheduling_jobscheduling_AlarmManagerSchedulerBroadcastReceiver__onReceive$___twin___$1L");
        TraceLogger.end("AlarmManagerSchedulerBroadcastReceiver@7c.com_google_android_datatransport_runtime_scheduling_jobscheduling_AlarmManagerSchedulerBroadcastReceiver__onReceive$___twin___$1L");
    }
}
