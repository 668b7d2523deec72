/*
 * Runs the post action for one clip range. It resets progress tracking so only this range is
 * tracked, shows a progress HUD (new or reused) and starts the upload task. It then logs a click
 * event with the start time and duration. Finally it asks the activity to clip and post the span,
 * with callbacks that report the video and cover results for this same range.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity

internal class ClipPostInvoker(
    val activity: LiveReplayVideoClipActivity,
    val range: Pair<Long, Long>,
    val endTime: Long,
    val startTime: Long
) :
    () -> Unit {

    override fun invoke() {
        // Clearing first leaves this range as the only tracked entry, so progress from an earlier
        // post cannot carry over.
        activity.clipRangeProgress.clear()
        activity.clipRangeProgress[range] = 0L

        // The HUD is created once and reused on later posts. Its cancel handler is bound again to
        // the range being posted each time.
        val dialog = activity.progressDialog as? LoadingProgressHUD ?: LoadingProgressHUD(activity)
        ClipDialogHelper.showClipDialog(0f, dialog, CancelDispatcher(activity, range, 0))
        activity.progressDialog = dialog
        activity.postingRecordPending = true
        activity.progressDialog?.setProgress(0f, false)
        activity.progressDialog?.let { ViewUtils.showDialog(it) }
        activity.uploadTask.run()
        // With startTime 1000 and endTime 4000, duration is 3000, in the same unit as the two
        // times.
        val duration = endTime - startTime
        val eventParams = activity.buildEventParams()
        eventParams.putLong(startTime, "start_time")
        eventParams.putLong(duration, "duration")
        EventTracker.trackEventAll("livesdk_live_replay_clip_post_click", eventParams.params)
        activity.reportDragEvent("post")
        activity.clipOrSaveReplay(
            startTime,
            endTime,
            2,
            { activity.onPostVideoResult(range) },
            { activity.onPostCoverResult(range) }
        )
    }
}
