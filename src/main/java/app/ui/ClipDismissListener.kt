/*
 * When the clip progress dialog is cancelled, this stops the activity's upload task, resets
 * progress to zero and refreshes the clip progress display. It then queues a CANCEL status for the
 * tag through Downloader.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity
import kotlin.jvm.internal.Ref

internal class ClipDismissListener(
    val activity: LiveReplayVideoClipActivity,
    val elapsed: Ref.LongRef,
    val tag: String
) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        TaskLauncher.cancel(activity.uploadTask)
        activity.progressValue = 0f
        // elapsed is a shared reference, so the value used is the one current when the dialog is
        // cancelled, not when the listener was built.
        activity.updateClipProgress(elapsed.element)
        Downloader
            .enqueue { it.onStatusChanged(tag, DownloadStatus.Status.CANCEL) }
    }
}
