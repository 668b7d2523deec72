/*
 * On cancel, this dismisses the given HUD, queues a post-cancel notice for the tag through
 * Downloader and tracks a cancel event with the stored parameters.
 */
package app.ui

import android.content.DialogInterface

class ReplayClipCancelListener(
    val dialog: LoadingProgressHUD,
    val eventParams: ParamsBuilder,
    val tag: String
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        ViewUtils.dismissDialog(dialog)
        Downloader.enqueue { it.onPostCancel(tag) }
        EventTracker.trackEventAll("livesdk_live_replay_clip_post_cancel", eventParams.params)
    }
}
