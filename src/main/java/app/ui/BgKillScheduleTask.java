/*
 * Runs the kill monitor's scheduled check inside a trace section and swallows any throwable, so
 * the section is always ended.
 */
package app.ui;

public final class BgKillScheduleTask implements Runnable {
    public static final BgKillScheduleTask INSTANCE = new BgKillScheduleTask();

    @Override
    public void run() {
        TraceSection.begin("MemoryBgKillOpt@f5ab.scheduleTask$1");
        try {
            MemoryKillMonitor.scheduleCheck();
        } catch (Throwable ignored) {
        }
        TraceSection.end("MemoryBgKillOpt@f5ab.scheduleTask$1");
    }
}
