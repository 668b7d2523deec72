/*
 * Describes one performance scene: its name, data providers, start and stop control, and how to
 * build a ScoreConfig for a given collector.
 */
package app.ui;

public interface PerfSceneSpec {
    PerfSceneSpecCompanion Companion = PerfSceneSpecCompanion.INSTANCE;

    DataSource15 getDataSource();

    EventSink10 getEventSink();

    ScoreProvider2 getScoreProvider();

    PerfSettingsProvider getSettingsProvider();

    void start();

    void stop();

    String scene();

    void message();

    ScoreConfig createScoreConfig(PerfMetricCollector collector);
}
