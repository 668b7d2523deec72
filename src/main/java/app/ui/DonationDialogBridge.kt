/*
 * Web listener for a sticker donation dialog that rebinds the dialog's close listener with the
 * loaded URL each time a page finishes loading.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.ui.LiveStickerDonationDialog
import kotlin.jvm.internal.AwS544S0100000_17

class DonationDialogBridge(private val dialog: LiveStickerDonationDialog) : NoOpWebListener() {
    override fun onUrlLoaded(url: String) {
        // Without a spark container there is no back state to read, so nothing is bound.
        val sparkContainer = dialog.sparkContainer ?: return
        val canGoBack = sparkContainer.canGoBack()
        // Passes whether the container can go back at this moment, so the value is refreshed on
        // every load.
        dialog.bindCloseListener(url, AwS544S0100000_17(dialog, 111), canGoBack)
    }

    override fun onPageStarted(url: String) {}

    override fun onPageReleased() {}
}
