/*
 * Ties the dialog's setting collection to its viewLifecycleOwner: collection runs while that
 * lifecycle is at least STARTED, is cancelled when it falls below STARTED, and starts again when
 * it returns.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel

suspend fun onCreateContentViewLauncher(view: MultiGuestPreviewLiveSettingDialog, vm: MultiGuestPreviewLiveSettingViewModel) {
    TraceLogger.begin("MultiGuestPreviewLiveSettingDialog@745d.onCreateContentView\$1")
    view.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        onCreateContentViewCollector(view, vm)
    }
    // This runs once the view lifecycle is destroyed.
    TraceLogger.end("MultiGuestPreviewLiveSettingDialog@745d.onCreateContentView\$1")
}
