/*
 * Passes each setting that the view model's liveSettingFlow emits to the dialog's
 * onLiveSettingChanged, with trace markers around the collection.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel

suspend fun onCreateContentViewCollector(view: MultiGuestPreviewLiveSettingDialog, vm: MultiGuestPreviewLiveSettingViewModel) {
    TraceLogger.begin("MultiGuestPreviewLiveSettingDialog@745d.onCreateContentView\$1\$1")
    // Collection is sequential: onLiveSettingChanged finishes with one setting before the next
    // setting is received.
    vm.liveSettingFlow.collect { setting ->
        view.onLiveSettingChanged(setting)
    }
    TraceLogger.end("MultiGuestPreviewLiveSettingDialog@745d.onCreateContentView\$1\$1")
}
