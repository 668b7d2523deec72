/*
 * Passes the chosen sub-page item to the listener first, then closes the fragment's dialog; if
 * there is no dialog, only the listener runs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationFragment
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem

class MessageNotificationSelectionCallback (
    private val listener:  (PushSelectedSubPageItem) -> Unit,
    private val fragment: MessageNotificationFragment
) : RetryCallback4 {
    override fun onSelected(item: PushSelectedSubPageItem) {
        listener.invoke(item)
        fragment.dialogFragment?.dismiss()
    }
}
