/*
 * Reacts to feed-state changes by showing or dismissing download-failure notices on the current
 * activity. All branches read the shared AwemeFeedState.downloadStatus, not the observed value. If
 * a blocking condition holds, status 4 or 5 only dismisses the current notice. Otherwise status 1
 * dismisses it, 5 shows a failure toast and may log its display, and 4 shows a download tip. The
 * toast is kept in VideoDownloadFailedNoticeHelper.currentToast so later calls can dismiss it.
 */
package app.ui

import Y.ACListenerS142S0100000_24
import androidx.lifecycle.Observer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.share.download.VideoDownloadFailedNoticeHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS575S0100000_13

class DownloadFailureObserver : Observer<AwemeFeedState> {

    override fun onChanged(value: AwemeFeedState) {
        // Without a current activity, nothing is shown or dismissed.
        val activity = ActivityTracker.getCurrentActivity() ?: return

        when {
            // Any one of these four checks is enough. With status 4 or 5 the call stops after
            // dismissing. Other statuses fall through to the main switch.
            DownloadFailureState.isNetworkFailure() ||
                DownloadFailureState.isRetryable() ||
                CardTypeUtils.getManager().isFilterEnabled ||
                FeatureFlagHolder12.filter.shouldBlock(activity) ->
                when (AwemeFeedState.downloadStatus) {
                    4 -> {
                        VideoDownloadFailedNoticeHelper.currentToast?.dismiss()
                        return
                    }

                    5 -> {
                        VideoDownloadFailedNoticeHelper.currentToast?.dismiss()
                        return
                    }

                    else -> {
                    }
                }

            else -> {
            }
        }

        val aweme = AwemeFeedState.currentAweme
        when (AwemeFeedState.downloadStatus) {
            1 ->
                VideoDownloadFailedNoticeHelper.currentToast?.dismiss()

            5 -> {
                if (aweme == null) return
                // resumed is read before prepareNotice runs, and it later decides whether the
                // display is logged.
                val resumed = AwemeFeedState.resumed
                VideoDownloadFailedNoticeHelper.prepareNotice()
                val noticeView = TuxTextView(activity).apply {
                    setTextColor(ThemeUtils.getThemeColor(R.attr.zd, context))
                    setText(R.string.ixp)
                    tuxFont = 41
                    setClickAction(ACListenerS142S0100000_24(aweme, 135))
                }
                // The toast is stored before show(), so later status 1, 4 or 5 changes can reach
                // and dismiss it. The message depends on whether the share service reports the
                // aweme as downloadable.
                VideoDownloadFailedNoticeHelper.currentToast =
                    ToastBuilder5(activity).apply {
                        setThemeRes(R.style.x2)
                        setMessageRes(
                            if (ShareServiceHolder.shareService.isDownloadable(aweme))
                                R.string.ym8
                            else
                                R.string.ixm
                        )
                        params.gravity = 3
                        params.onDismiss = AwS575S0100000_13(noticeView, 573)
                        setVerticalOffset(asDimension(dpToPx(143)))
                        setDuration(30_000L)
                    }
                VideoDownloadFailedNoticeHelper.currentToast!!.show()
                with(VideoDownloadFailedNoticeHelper) {
                    // A second, 8000 ms dismissal is scheduled alongside the toast's own 30 000 ms
                    // duration.
                    ViewUtils5.scheduleDismiss(
                        1,
                        8000L,
                        noticeListener,
                    )
                }
                // A resumed state still shows the toast but skips the event.
                if (resumed)
                    return

                // The event uses DownloadFailureState.lastAweme, not the current aweme, and is
                // skipped if that is null.
                val lastAweme = DownloadFailureState.lastAweme ?: return
                EventTracker43.trackEventAll(
                    "download_failure_window_show",
                    ParamsBuilder().apply {
                        putSanitized("group_id", lastAweme.aid)
                        putSanitized("author_id", lastAweme.getAuthorUid())
                    }
                        .params
                )
            }

            4 -> {
                // The observed value is passed to the tip, unlike the other branches.
                if (aweme != null) {
                    DownloadDialogHelper.showDownloadTip(activity, value)
                }
            }

            else -> {
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
