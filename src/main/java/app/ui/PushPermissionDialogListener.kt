/*
 * Handles the close of the notice-detail panel opened by GuideOpenPushPermissionHandler.show. It
 * always stores a dismiss time, then continues only for the Second result. If system permission is
 * still off, it launches a retry continuation and sets pendingPrompt so the handler's prepare
 * follows up; otherwise it switches the IM push settings on in one batch and opens the settings
 * page or shows an error based on the returned switches.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS592S0100000_30

class PushPermissionDialogListener(
    val context: Context,
    val handler: GuideOpenPushPermissionHandler
) : PushCallback {
    override fun onDismiss(
        action: Int,
        result: SheetState8
    ) {
        // Second stores Long.MAX_VALUE as the dismiss time, while any other result stores the
        // current time.
        MessageRequestPushStore.setDismissTime(if (result == SheetState8.Second) {
            Long.MAX_VALUE
        } else {
            System.currentTimeMillis()
        })
        if (result != SheetState8.Second) {
            return
        }
        if (!PermissionChecker3.isPushPermissionEnabled(context)) {
            CoroutineLauncher6.launch(
                handler.scope,
                MrTurnOnGuidanceRetryContinuation(handler, null)
            )
            // Set after the launch so that the handler's next prepare call acts on the permission
            // result.
            handler.pendingPrompt = true
            return
        }

        CoroutineLauncher6.launch(
            scope = handler.scope,
            block = {
                TraceLogger.begin(
                    "MRGuideOpenPushPermissionHandler@c83f.tryShowMessageRequestPushTurnOnGuidance\$2\$onDismissAfterShown\$1"
                )
                val settings = PushSettingsManager.batchSetPushSettingItems(
                    "im_push,1,im_push_select,0,im_msg_req_push,1,in_app_im_push,1,in_app_im_msg_req_push,1",
                    false,
                    AwS592S0100000_30(
                        context,
                        327
                    )
                )
                if (!GuideOpenPushPermissionHandler.isInAppPushEnabled(settings.updatedSwitches) && !GuideOpenPushPermissionHandler.isImMessageRequestPushEnabled(
                        context,
                        settings.updatedSwitches
                    )
                ) {
                    // The error appears only when both the in-app and the IM message-request
                    // checks fail on the returned switches; if either one passes, the settings
                    // page opens.
                    IMErrorUtilsHolder2.getErrorUtils()?.showError(context)
                } else {
                    GuideOpenPushPermissionHandler.openPushSettingsPage(context)
                }
                TraceLogger.end(
                    "MRGuideOpenPushPermissionHandler@c83f.tryShowMessageRequestPushTurnOnGuidance\$2\$onDismissAfterShown\$1"
                )
            }
        )
    }

    /**
     * Actions and show events from the panel are ignored.
     */
    override fun onAction(action: String) {
    }

    override fun onShow(type: Int) {
    }
}
