package app.ui

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigScene
import kotlinx.coroutines.delay

/** Waits for the scene's configured delay, then retreats the scene with the reason "delay". */
suspend fun EcomLoadRetreatManager.retreatSceneAfterDelay(
    sceneName: String,
    delayConfig: EcomLoadRetreatConfigScene
) {
    val delayDisableTime = delayConfig.delayDisableTimeMs
    // A zero or negative delay returns at once. Cancelling during the wait skips the tracking.
    delay(delayDisableTime)
    LoadRetreatTracker.trackRetreat(sceneName, "delay")
}
