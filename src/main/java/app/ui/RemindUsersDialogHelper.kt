/*
 * Shows a confirm dialog for reminding users and logs two analytics events. One is sent right
 * after show is requested, and the other comes from the show listener once the dialog appears.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersAnalytics
import com.ss.android.ugc.tiktok.lite.R

object RemindUsersDialogHelper {
    @JvmStatic
    fun showRemindUsers(
        context: Context?,
        callback: Runnable?,
        message: ChatMessage
    ) {
        if (!isActivityAlive(context)) return
        // The !! throws on a null context, so this line relies on the alive check above rejecting
        // null.
        val text = TextSheetBuilder(context!!).also { builder ->
            builder.setMessageRes(R.string.jug)
            builder.configure { buttons ->
                buttons.setPositiveButton(R.string.jwj) { dialog, which -> callback?.run() }
                buttons.setNegativeButton(R.string.jsr, null)
            }
            builder.setOnShowListener { dialog -> IRemindUsersAnalytics.get()?.trackRemindUsersBlockPopupShow(message) }
        }
        CoinTaskDialog(text).show()
        IRemindUsersAnalytics.get()?.trackRemindUsers(message, null, ServiceLocator.instance.getUserId())
    }
}
