/*
 * Listener created for a single start call that forwards each state change, success or failure to
 * the caller's DetectCallback2 on a background runner. It also writes the outcome into the
 * adapter's speedTestStatus, which stopSpeedDetector, reportRealDefinition and destroy read later,
 * and on success updates a stored per-day test count.
 */
package app.ui

import java.util.TimeZone
import kotlin.jvm.internal.AwS272S0300000_26
import kotlin.jvm.internal.AwS420S0200000_26

/**
 * 清晰度测速回调
 * @param callback 测速结果回调
 * @param testType 测速场景（自动/手动）
 */
internal class QualityDecisionCallback(
    private val adapter: GameQualityCenterAdapter,
    private val testType: SceneType7,
    private val callback: DetectCallback2?,
    private val probeType: PageType10,
) : SpeedTestListener {
    override fun onStateChanged(status: ProbeResult) {
        ViewUtils.runInBackground(AwS420S0200000_26(callback, status, 91))
    }

    override fun onSuccess(result: ProbeFailure) {
        val now = System.currentTimeMillis()
        // The count restarts at 1 on a new day and otherwise goes up by one; for example, 3 tests
        // earlier today give 4, while a last test yesterday gives 1. Days are compared in the
        // device's default time zone.
        val dailyTestTimes = PreregisterStateHolder.speedTestCountToday.read()
        val lastTestTime = PreregisterStateHolder.lastSpeedTestTime.read()
        val sameDay = SameDayUtils.isSameDay(now, lastTestTime, TimeZone.getDefault())
        val showTestCount = if (sameDay) dailyTestTimes + 1 else 1
        PreregisterStateHolder.speedTestCountToday.write(showTestCount)
        PreregisterStateHolder.lastSpeedTestTime.write(now)
        ViewUtils.runInBackground(AwS272S0300000_26(callback, result, probeType, 33))
        // Success becomes MANUAL_DONE for manual tests, which stopSpeedDetector then keeps instead
        // of marking the test canceled.
        adapter.speedTestStatus = SpeedTestStatus.STATE_SUCCESS
        if (testType == SceneType7.SCENE_TIKTOK_GAME_LIVE_MANUAL) {
            adapter.speedTestStatus = SpeedTestStatus.STATE_MANUAL_DONE
        }
    }

    override fun onFailure(error: SpeedTestError) {
        ViewUtils.runInBackground(AwS272S0300000_26(callback, error, probeType, 32))
        // A delay timeout is a parse error, or a probe error on the preparation page; other codes
        // above 2000 are a general error, or blocked for manual tests; codes of 2000 or below
        // leave the status as it was.
        if (error == SpeedTestError.PROBE_DELAY_TIMEOUT) {
            adapter.speedTestStatus = SpeedTestStatus.STATE_PARSE_ERROR
            if (probeType == PageType10.PAGE_PREPARATION) {
                adapter.speedTestStatus = SpeedTestStatus.STATE_PROBE_ERROR
            }
        } else if (error.code > 2000) {
            adapter.speedTestStatus = SpeedTestStatus.STATE_ERROR_GENERAL
            if (testType == SceneType7.SCENE_TIKTOK_GAME_LIVE_MANUAL) {
                adapter.speedTestStatus = SpeedTestStatus.STATE_MANUAL_BLOCKED
            }
        }
    }
}
