/*
 * Performance scene description for the live preview card. Its monitor getters delegate to the
 * wrapped performance service, while the message, start and stop hooks do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;

public final class PerformanceServiceWrapper implements PerfSceneSpec {
    public final IPerformanceService performanceService;

    public PerformanceServiceWrapper(IPerformanceService performanceService) {
        this.performanceService = performanceService;
    }

    @Override
    public final String scene() {
        return "live_preview_card";
    }

    @Override
    public final void message() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final PerfSettingsProvider getSettingsProvider() {
        // The frame, CPU and network monitor getters all pass the same 15000L argument.
        return performanceService.getFrameMonitor(15000L);
    }

    @Override
    public final DataSource getDataSource() {
        // pageName is the main activity class name unless isNotEmpty(null) returns true, in which
        // case null is passed.
        String pageName = !StringParser.isNotEmpty(null) ? "com.ss.android.ugc.aweme.main.MainActivity" : null;
        return performanceService.getMetricsByName(pageName);
    }

    @Override
    public final EventSink getEventSink() {
        return performanceService.getCpuMonitor(15000L);
    }

    @Override
    public final ScoreProvider getScoreProvider() {
        return performanceService.getNetworkMonitor(15000L);
    }

    @Override
    public final ScoreConfig getScoreConfig(RoomFunctionHandle roomFunctionHandle) {
        // No score config is supplied for any room handle.
        return null;
    }
}
