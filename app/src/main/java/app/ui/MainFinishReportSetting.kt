package app.ui

import kotlin.random.Random

/**
 * The share of guarded main activity finishes that are reported, and the random source that
 * samples them.
 */
object MainFinishReportSetting {
    val sampleRate: Float by lazy {
        SettingsManager2.getPrimaryProvider().getFloat(31744, "saf_main_finish_report_sample_rate", true, 0f)
    }

    val random: Random = Random.Default
}
