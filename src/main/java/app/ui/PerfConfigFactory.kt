/*
 * Builds the four-metric score config (fps, drop3, battery_temp, cpu_speed) on PerfScoreCurvesHigh
 * curves. RealtimePerfMonitor always uses it as its secondary config, and as its primary config
 * when the scene spec yields none.
 */
package app.ui

object PerfConfigFactory {
    @JvmStatic
    fun createScoreConfig(monitor: PerfMetricCollector): ScoreConfig {
        return ScoreConfig(
            items = arrayOf(
                ScoreItem("fps", { monitor.fps.current() }, PerfScoreCurvesHigh.fpsConfig),
                ScoreItem("drop3", { monitor.dropRatio3.provider()() }, PerfScoreCurvesHigh.drop3Config),
                ScoreItem("battery_temp", { monitor.batteryTemp.provider()() }, PerfScoreCurvesHigh.temperatureConfig),
                ScoreItem("cpu_speed", { monitor.cpuSpeed.current() }, PerfScoreCurvesHigh.cpuSpeedConfig),
            ),
            thresholds = PerfScoreCurvesHigh.levelConfig,
            maxScore = PerfScoreCurvesHigh.maxScore
        )
    }
}
