package app.ui

import android.content.Intent
import com.bytedance.android.live.broadcast.api.LiveInviteGuestSelectedChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCloseWidget
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.router.SmartRouter

/**
 * Handles a click on the close button of the live preview screen.
 *
 * Performs the following:
 * 1. Look up the composer for the widget's data channel and call onClose() on it
 * 2. Retrieve any pending push-go-live parameters from the data channel
 * 3. If the push source is "outapp_push", open the main page via SmartRouter ("//main")
 *    as a new, cleared task
 * 4. Remove the push params from the data channel
 * 5. Retrieve the boolean flag stored under BooleanPref
 * 6. If the flag is true, open the main page the same way
 * 7. Remove the flag from the data channel
 * 8. Reset the live invite selected guests channel to empty lists
 *
 * @see PreviewCloseWidget
 * @see ComposerRegistry
 */
class PreviewCloseButtonAction(
    private val widget: PreviewCloseWidget
) : () -> Unit {
    override fun invoke() {

        val dataChannel = widget.dataChannel

        // Get the composer for this data channel and notify it of the close
        val composerRegistry = ComposerRegistry.find(dataChannel)
        // Runs before any navigation below; a missing composer is skipped rather than treated as
        // an error.
        composerRegistry?.onClose()

        // Check for pending push-go-live parameters
        val pushParams = dataChannel.get(ModelPref::class.java)

        // The params are read once and then cleared, so a later close does not route again.
        if (pushParams != null) {
            // Unchecked cast: a value of another type stored under ModelPref throws
            // ClassCastException here.
            val livePushParams = pushParams as LivePreviewPushGoLiveParams

            // If the push was initiated from outside the app, open the main page
            if ("outapp_push" == livePushParams.pushFrom) {
                val context = widget.context
                val route = SmartRouter.buildRoute(context, "//main")
                // NEW_TASK lets a non-Activity context start the route; CLEAR_TASK finishes the
                // task's existing activities so the main page becomes its root.
                route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                route.open()
            }

            // Clear the push params from the data channel
            dataChannel.put(ModelPref::class.java, null as LivePreviewPushGoLiveParams?)
        }

        // Check whether the main page should be reopened
        val retryFlag = dataChannel.get(BooleanPref::class.java)

        // Independent of the push check above; when both apply, the main route is opened twice.
        if (retryFlag != null) {
            // A false flag opens nothing but is still cleared below; only a null flag skips the
            // removal.
            if (retryFlag == true) {
                val context = widget.context
                val route = SmartRouter.buildRoute(context, "//main")
                route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                route.open()
            }

            // Clear the flag from the data channel
            dataChannel.put(BooleanPref::class.java, null as Boolean?)
        }

        // Reset the guest selection channel
        DataChannelGlobal.instance.set(
            LiveInviteGuestSelectedChannel::class.java,
            SelectedGuestData(emptyList(), emptyList(), emptyList())
        )
    }
}
