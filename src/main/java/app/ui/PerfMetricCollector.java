/*
 * Central access point for performance data. It exposes device info, the data source, the event
 * sink, score and settings providers, a notifier and timers. It also offers lifecycle control,
 * listener registration and the current metrics snapshot.
 */
package app.ui;

public interface PerfMetricCollector {
    DeviceInfo7 getDeviceInfo();

    PerfDataSource getDataSource();

    EventSink10 getEventSink();

    MessageCenter2 message();

    IPerfNotifier getNotifier();

    ScoreProvider2 getScoreProvider();

    PerfSettingsProvider getSettingsProvider();

    Ticker getTicker();

    Timer2 getTimer();

    void start();

    void stop();

    void destroy();

    void addListener(PerfListener4 listener);

    MetricsValue getMetrics();

    boolean isDestroyed();

    void removeListener(PerfListener4 listener);
}
