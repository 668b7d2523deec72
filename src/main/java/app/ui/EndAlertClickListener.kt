/*
 * Handles the cancel click on the end alert dialog shown by a LiveBroadcastFragment. It reports
 * the cancellation through the fragment and LiveBroadcastApplogHelper, dismisses the dialog, and
 * runs extra steps only for some sourceType values. It then runs a resource cleanup and stamps the
 * fragment's end-alert time before the close-dialog, sticker and task reports. Last, it passes the
 * pre-finish data's suggestion template id to the fragment.
 */
package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData

 class EndAlertClickListener(
        val fragment: LiveBroadcastFragment,
        val closeFlag: Boolean,
        val sourceType: Int,
        val scene: String?,
        val preFinishData: AnchorPreFinishData?
    ) : DialogCallback {

        override fun onDialogClick(dialog: LiveDialog?) {
            val fragment = fragment
            fragment.reportAnchorCloseCancel(sourceType, closeFlag)

            LiveBroadcastApplogHelper.eventLogger.logEvent("t_end_alert_click")
            LiveBroadcastApplogHelper.logEndLivePageDuration(1001, false, null)
            // The dialog is asserted non-null, so a null dialog throws here and none of the later
            // reports or cleanup run.
            dialog!!.dismiss()

            // Only sourceType 4 resets the app service action to 0.
            if (sourceType == 4) {
                LiveBroadcastService.getAppService().setAction(0)
            }

            // The small-window cancel event is logged only for sourceType 1, and only when the
            // float-window check passes for this fragment's context and data channel.
            if (sourceType == 1
                && shouldShowFloatWindowOnBackground(fragment.context, fragment.dataChannel)
            ) {
                reportSmallWindowPopup("click", "cancel")
            }

            ResourceCleaner.cleanUp()

            fragment.endAlertTimeMillis = System.currentTimeMillis()
            fragment.reportStickerEvent(sourceType, 0)
            // The metrics map is null when there is no pre-finish data.
            LiveBroadcastFragment.reportCloseLiveDialog(
                fragment,
                "click",
                sourceType,
                "cancel",
                scene,
                if (preFinishData != null) preFinishData.metricsMap else null,
                null,
                96
            )
            fragment.trackTaskEvent(sourceType, "tiktokec_popup_click", scene, *arrayOf<Pair<String, String?>>())
            // Falls back to -1 when preFinishData or its template id is null.
            fragment.setSuggestionTemplateId(preFinishData?.suggestionTemplateId ?: -1L)
        }
    }
