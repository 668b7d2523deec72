/*
 * Popup task that, once the popup layer runs it, builds and shows the intro PrivacyPermissionSheet
 * over the inbox. showPopup chooses one of two layouts by whether the host reports unread
 * messages, and forwards the sheet's result to the constructor callback. It sets status visibility
 * to false just before showing, then notifies ActivityStatusService and logs the show. The
 * returned dialog is the popup's handle.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.tiktok.lite.R

@PopupId("inbox_activity_status_init_pop")
class ActivityStatusInitPop(
    private val host: HostActivity,
    private val parentFragment: InboxFragmentV2,
    private val callback: (Boolean) -> Unit
) : ScenedBasePopupTask(parentFragment) {
    override val priority: Int = 500

    override fun showPopup(rd: PopupRequest): Any? {
        val onResult: (Boolean) -> Unit = { show -> 
            callback(show)
        }
        
        // A missing IM host counts as no unread messages, which selects the plain switch layout.
        val hasUnreadMessages = IMHostApi.instance?.hasUnreadMessages() ?: false
        val sheet = PrivacyPermissionSheet(
            host, 
            host.supportFragmentManager,
            hasUnreadMessages
        )
        
        sheet.sheetScene = EnterSource.INTRO_PANEL
        sheet.onResult = onResult
        
        // Unread case: the sheet starts in the no-one state and shows an option list instead of
        // the switch, with the friends option hidden and currentValue false.
        if (hasUnreadMessages) {
            sheet.showNoOneState()
            
            val isCurrentlyHidden = !ActivityStatusService.instance.statusController().isStatusVisible()
            
            if (sheet.titleShown) {
                // The text follows the privacy settings rather than the live data: c3i when status
                // is currently hidden, c3m otherwise.
                sheet.statusText.setText(if (isCurrentlyHidden) R.string.c3i else R.string.c3m)
            }
            
            sheet.pendingUpdate = true
            
            // 隐藏开关相关视图，改为展示选项列表
            SparkViewUtils.setViewVisibility(View.GONE, sheet.divider)
            SparkViewUtils.setTextVisibility(sheet.descriptionText, View.GONE)
            SparkViewUtils.setSwitchVisibility(sheet.toggleSwitch, View.GONE)
            
            ViewVisibility.show(sheet.optionContainer)
            sheet.toggleSwitch.isChecked = true
            sheet.currentValue = false
            
            ViewVisibility.hide(sheet.friendsOption)
        } else {
            // No unread messages: only the switch is shown, checked, with currentValue true.
            ViewVisibility.hide(sheet.optionContainer)
            sheet.toggleSwitch.isChecked = true
            sheet.currentValue = true
        }
        
        sheet.sheetDialog = sheet.buildSheet()
        
        ActivityStatusService.instance.statusController().setStatusVisible(false)
        
        // The !! throws if buildSheet returned null.
        sheet.sheetDialog!!.show(host.supportFragmentManager, "ActivityStatusInitPop")
        ActivityStatusService.instance.onStatusSheetShown()
        ActivityStatusLogger.logSheetShow(EnterSource.INTRO_PANEL)
        
        return sheet.sheetDialog
    }
}
