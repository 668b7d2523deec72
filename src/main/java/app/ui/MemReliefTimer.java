/*
 * Static memory-relief state: a slot for a scheduled task, an enter-background issue report built
 * in advance, and a background time read from settings when the class loads.
 */
package app.ui;

import java.util.concurrent.ScheduledFuture;

/**
 * 内存缓解：进入后台相关配置
 */
public final class MemReliefTimer {
    public static ScheduledFuture<?> scheduledTask;
    public static final IssueReport enterBackgroundReport;
    public static final long backgroundTime;

    static {
        Object pendingTask = scheduledTask;
        IssueReportBuilder builder = new IssueReportBuilder();
        builder.reportType = ReportType2.GLOBAL_ENTER_BACKGROUND;
        enterBackgroundReport = new IssueReport(builder);
        // Read once during class initialization, with 0 passed as the default value.
        backgroundTime = SettingsProvider.getPrimaryProvider().getLong(31744, 0L, "memrelief_when_background_time", true);
    }

}
