/*
 * Supplies a scene spec that takes its scene name and data source from the constructor and
 * provides no settings provider, score provider or event sink, so RealtimePerfMonitor replaces
 * each of those with its default. Its score config reads five metrics from the given collector and
 * weights them with RealtimePerfScoreSettings curves, level thresholds and maximum.
 */
package app.ui

import com.bytedance.android.livesdk.performance.RealtimePerfScoreSettings

/**
 * 默认场景配置：使用传入的数据源与通用实时评分配置。
 */
class DefaultSceneConfig(
    private val scene: String,
    private val dataSource: DataSource?
) : PerfSceneSpec {
    /**
     * Returned as given; RealtimePerfMonitor still falls back to "default" if this yields null.
     */
    override fun scene(): String {
        return scene
    }

    override fun begin() {
    }

    override fun getSettingsProvider(): PerfSettingsProvider? {
        return null
    }

    override fun getDataSource(): DataSource? {
        return dataSource
    }

    override fun message() {
    }

    override fun getTimer() {
    }

    override fun getScoreProvider(): ScoreProvider? {
        return null
    }

    override fun getEventSink(): EventSink? {
        return null
    }

    /**
     * Each metric is wrapped in a lambda, so it is read from the monitor when a score is computed,
     * not here. Unlike PerfConfigFactory, this set also includes cpu_rate.
     */
    override fun createScoreConfig(monitor: PerfMetricCollector): ScoreConfig {
        return ScoreConfig(
            items = arrayOf(
                ScoreItem("fps", { monitor.fps.current() }, RealtimePerfScoreSettings.fpsConfig()),
                ScoreItem("drop3", { monitor.dropRatio3.provider()() }, RealtimePerfScoreSettings.drop3Config()),
                ScoreItem("battery_temp", { monitor.batteryTemp.provider()() }, RealtimePerfScoreSettings.temperatureConfig()),
                ScoreItem("cpu_speed", { monitor.cpuSpeed.current() }, RealtimePerfScoreSettings.cpuSpeedConfig()),
                ScoreItem("cpu_rate", { monitor.cpuRate.provider()() }, RealtimePerfScoreSettings.cpuRateConfig()),
            ),
            thresholds = RealtimePerfScoreSettings.levelConfig(),
            maxScore = RealtimePerfScoreSettings.maxScore()
        )
    }
}
