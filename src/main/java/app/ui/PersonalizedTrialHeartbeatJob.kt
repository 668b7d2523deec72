/*
 * Every 10 seconds, adds the wall-clock time since the last recorded activity to a persisted trial
 * usage total, then re-checks trial expiry. The last-active timestamp is shared through an atomic
 * reference, and compare-and-set lets only one updater count a given interval. The loop has no
 * exit and runs until its coroutine is cancelled.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.personalized.trial.PersonalizedTrialHelperInternal
import kotlinx.coroutines.delay

object PersonalizedTrialHeartbeatJob {

    suspend fun run() {

        TraceSection.begin("PersonalizedTrialHelperInternal@104a.startHeartbeatTimeTracking\$1")
        while (true) {
            // trace 区段在每次挂起前结束，恢复后重新开始
            TraceSection.end("PersonalizedTrialHelperInternal@104a.startHeartbeatTimeTracking\$1")
            // The delay is the suspension point where cancellation takes effect.
            delay(10_000)
            TraceSection.begin("PersonalizedTrialHelperInternal@104a.startHeartbeatTimeTracking\$1")
            val currentTimeMillis = System.currentTimeMillis()
            val lastAtomicRef = AppUsageState.lastActive
            val last = lastAtomicRef.get()
            val deltaTimeAccumulatedMillis = currentTimeMillis - last
            val keva: Keva = FtcAccountManager.keva
            FtcAccountManager.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("Update app usage time: ")
                        .append(deltaTimeAccumulatedMillis).append('=').append(currentTimeMillis)
                        .append('-').append(last).append(", ")
                        .append(keva.getLong("trial_app_usage_passed_time_ms", 0))
                )
            )
            // A zero or negative delta, e.g. after a clock change, adds nothing and leaves the
            // timestamp as it is.
            if (deltaTimeAccumulatedMillis > 0) {
                // If another writer moved lastActive after it was read, this interval is skipped
                // rather than counted twice.
                if (lastAtomicRef.compareAndSet(
                        last,
                        currentTimeMillis
                    )
                ) {
                    keva.storeLong(
                        "trial_app_usage_passed_time_ms",
                        keva.getLong("trial_app_usage_passed_time_ms", 0) + deltaTimeAccumulatedMillis
                    )
                    PersonalizedTrialHelperInternal.isTrialExpired()
                } else {
                    FtcAccountManager.log("Update app usage time: concurrency")
                }
            }
        }
    }
}
