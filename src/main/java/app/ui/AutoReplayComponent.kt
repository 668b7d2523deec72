/*
 * Manages one pending replay runnable per component, posted on the main handler. schedule builds
 * tracking params for an aweme and runs the runnable immediately or after the configured delay;
 * cancel removes it. Both methods do nothing while AutoReplayConfig is disabled. pendingReplay and
 * replayAid are shared between the two methods and are always set or cleared together.
 */
package app.ui

import Y.ARunnableS76S0200000_10
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme

class AutoReplayComponent {

    @Volatile
    var pendingReplay: ARunnableS76S0200000_10? = null
    @Volatile
    var replayAid: String? = null

    fun cancel() {
        try {
            // Returning here skips the field reset below, so while disabled the stored runnable
            // and aid are kept.
            if (!AutoReplayConfig.isEnabled()) {
                return
            }
            pendingReplay?.let {
                MainHandlerHolder.mainHandler.removeCallbacks(it)
            }
        } catch (e: Exception) {
            ErrorReporter.report("AutoReplayMobComponent Exception: ${e.message}")
        }
        // This reset also runs after a reported exception, so a failed removal still clears the
        // state.
        pendingReplay = null
        replayAid = null
    }

    fun schedule(aweme: Aweme?, enterFrom: String?, logPb: String?, fragment: Fragment?, callback: Function1<ParamsBuilder, Unit>?) {
        try {
            if (!AutoReplayConfig.isEnabled()) {
                return
            }

            if (aweme != null) {
                // Photo and live-story-eligible awemes never get a replay; a null aweme skips this
                // check and is still scheduled.
                if (PhotoUtils.isPhoto(aweme) || LiveStoryUtils.isLiveStoryEligible(aweme)) {
                    return
                }
            }

            val delay = (AutoReplayConfig.delay.value as Number).toInt().toLong()

            pendingReplay?.let {
                MainHandlerHolder.mainHandler.removeCallbacks(it)
                // A replay still pending for the same aid is run right away before it is replaced.
                // One for another aid is dropped unrun. Two null aids count as equal.
                if (replayAid == aweme?.aid) {
                    it.run()
                }
                pendingReplay = null
            }

            val builder = ParamsBuilder().apply {
                putString("enter_from", enterFrom)
                putString("group_id", aweme?.aid)
                putString("author_id", aweme?.let { AwemeUtils.getAuthorUid(it) })
                putObject(aweme?.awemeType, "aweme_type")
                if (LogPbUtils.needLogPb(enterFrom)) {
                    putString("log_pb", LogPbParser.instance.parse(LogPbBuilder.build(aweme?.requestId, logPb)))
                }
                putString("request_id", aweme?.requestId)
            }

            val resolvedEnterFrom = fragment?.let { FragmentEnterFromResolver.resolve(it) }
            // Track params come from the fragment's resolved enter-from when there is one;
            // otherwise the caller's callback, if any, fills the builder.
            if (fragment != null && resolvedEnterFrom != null) {
                TrackParamsService.instance.appendTrackParams(builder, FriendsV3TrackData(resolvedEnterFrom))
            } else {
                callback?.invoke(builder)
            }

            pendingReplay = ARunnableS76S0200000_10(builder.params, this, 70)
            replayAid = aweme?.aid

            // A delay of 0 runs the replay synchronously on the calling thread; any other value,
            // such as 500, posts it to the main handler.
            if (delay == 0L) {
                pendingReplay?.run()
            } else {
                pendingReplay?.let {
                    HandlerUtils.postDelayed(delay, MainHandlerHolder.mainHandler, it)
                }
            }
        } catch (e: Exception) {
            // Exceptions are reported and never rethrown, so callers cannot see a failed schedule.
            ErrorReporter.report("AutoReplayMobComponent Exception: ${e.message}")
        }
    }
}
