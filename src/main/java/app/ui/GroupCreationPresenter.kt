/*
 * Handles the outcome of the QR layout panel during group creation; both paths clear loadingState
 * first.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.common.model.QRCodeGroupChatLayout
import com.ss.android.ugc.aweme.msg.qrcode.QRGroupCreationMessageVM
import com.ss.android.ugc.tiktok.lite.R

class GroupCreationPresenter(
    private val viewModel: QRGroupCreationMessageVM,
    private val layoutHandler: (QRCodeGroupChatLayout, Activity) -> Unit,
    private val activity: HostActivity
) : QrPanelCallback {

    override fun onPanelDismissed() {
        viewModel.setState { copy(loadingState = false) }
        ToastBuilder(activity).apply {
            // Dismissal also shows a toast from a fixed string resource.
            setText(R.string.fdb)
            show()
        }
    }

    override fun onLayoutSelected(layout: QRCodeGroupChatLayout) {
        viewModel.setState { copy(loadingState = false) }
        // The handler gets the chosen layout plus the host activity.
        layoutHandler.invoke(layout, activity)
    }
}
