/*
 * Opens and closes the multi-guest panels in one of two ways, chosen on each call by
 * LiveSheetMigrationMultiWatchLinkedMicSetting.enable(isSheetMigrationEnabled()). When that is on,
 * the panel goes into a MultiGuestV3OuterSheetFragment opened through FragmentNavigator3. The
 * returned id is stored in pendingSheets under the panel's key and later dismissed by that id.
 * When it is off, the dialog or fragment is shown or dismissed directly, and a panel-frame show or
 * exit event is logged. A show method and its matching dismiss method must use the same key. Most
 * of them first ask ColorTracker.instance.isRegistered about the stored id, so they do not open a
 * second sheet or close one that is already gone.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.LiveBaseFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.MultiGuestApplySheetForGuestInvite
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.apply.guest.MultiGuestFollowAndApplyDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3GuestBeInvitedDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3OuterSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getCurrentRoom
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.BaseMultiGuestLinkMicMatchFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.guest.MultiLiveGuestUserInfoDialog
import com.bytedance.android.live.liveinteract.multiguestv3.ui.DismissListenerProxy
import com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting
import com.bytedance.android.livesdk.LiveDialogFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS117S1100000_8

/**
 * As an object, it holds one pendingSheets map for the whole process; each key maps to the id of
 * the last sheet shown under it, and a missing key is read as -1 in most lookups and as 0 in two
 * checks.
 */
object MultiGuestSheetHelper {
    // Sheet ids of the currently opened sheets, keyed by panel name
    @JvmField
    val pendingSheets = HashMap<String, Long>()

    /**
     * Closes the apply preview sheet if it is still open
     */
    @JvmStatic
    fun closeApplyPreview() {
        // A missing key becomes -1 and isRegistered decides; the entry is removed only when the
        // sheet was still registered, so an id that is no longer registered stays in the map.
        val sessionId = pendingSheets["multi_guest_apply_preview"] ?: -1L
        if (ColorTracker.instance.isRegistered(sessionId)) {
            FragmentNavigator3.dismissSheet(sessionId)
            pendingSheets.remove("multi_guest_apply_preview")
        }
    }

    /**
     * Checks if user info dialog or the apply preview sheet is currently showing
     */
    @JvmStatic
    fun isUserInfoDialogShowing(dialog: com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.guest.MultiLiveGuestUserInfoDialog?): Boolean {
        // An open apply preview counts as showing even when dialog is null or the migration is
        // off.
        if (isApplyPreviewShowing()) {
            return true
        }
        if (dialog == null) {
            return false
        }
        // On the sheet path the answer comes from the apply-preview id, with 0 as the default
        // here; the earlier check already returned true when ApplyPreviewGate is enabled and this
        // id is registered, so this branch can add true only when the gate is off.
        if (LiveSheetMigrationMultiWatchLinkedMicSetting.enable(isSheetMigrationEnabled())) {
            return ColorTracker.instance.isRegistered(pendingSheets["multi_guest_apply_preview"] ?: 0L)
        }
        // On the classic path the dialog's own isShowing is the answer.
        return dialog.isShowing()
    }
    
    /**
     * Checks if apply preview sheet is showing
     */
    @JvmStatic
    fun isApplyPreviewShowing(): Boolean {
        // Both must hold: the gate must be enabled and the stored id, or 0 when absent, must be
        // registered.
        return ApplyPreviewGate.isEnabled() && ColorTracker.instance.isRegistered(pendingSheets["multi_guest_apply_preview"] ?: 0L)
    }
    
    /**
     * Flag passed to the sheet migration setting
     */
    @JvmStatic
    fun isSheetMigrationEnabled(): Boolean {
        // Each migration check passes this flag, whether LiveModeUtils treats the current room as
        // a voice room, into enable and enableDraggableClose.
        return LiveModeUtils.isLiveVoice(getCurrentRoom())
    }
    
    /**
     * Reports panel frame exit event
     */
    fun reportPanelFrameExit(panelId: String, hasReturn: Boolean) {
        // Nothing is logged when getRoom() returns null.
        val room = getRoom()
        if (room != null) {
            val roomId = room.id
            
            // putValue takes the value first and the key second; the room id is sent as a string.
            val event = LiveEventFactory.createEvent("livesdk_panel_frame_exit_click")
            event.putValue(roomId.toString(), "room_id")
            // is_anchor is always "0", has_slide_close is "0", height_ratio is fixed as "max_6",
            // and event_page and action_type are sent empty.
            event.putValue("0", "is_anchor")
            event.putValue("", "event_page")
            event.putValue("multi_watch_linkedmic", "start_panel_page")
            event.putValue(panelId, "current_panel_page")
            event.putValue("0", "has_slide_close")
            // hasReturn maps to "1" or "0"; for example, dismissUserInfoDialog passes true, which
            // gives "1".
            event.putValue(if (hasReturn) "1" else "0", "has_return")
            event.putValue("max_6", "height_ratio")
            event.putValue("", "action_type")
            event.eventLogger()
        }
    }
    
    /**
     * Reports panel frame show event
     */
    fun reportPanelFrameShow(panelId: String, hasReturn: Boolean) {
        val room = getRoom()
        if (room != null) {
            val roomId = room.id
            
            // Same fields as the exit event except action_type, which is not set here.
            val event = LiveEventFactory.createEvent("livesdk_panel_frame_show")
            event.putValue(roomId.toString(), "room_id")
            event.putValue("0", "is_anchor")
            event.putValue("", "event_page")
            event.putValue("multi_watch_linkedmic", "start_panel_page")
            event.putValue(panelId, "current_panel_page")
            event.putValue("0", "has_slide_close")
            event.putValue(if (hasReturn) "1" else "0", "has_return")
            event.putValue("max_6", "height_ratio")
            event.eventLogger()
        }
    }
    
    /**
     * Shows apply dialog for guest invite
     */
    @JvmStatic
    fun showApplyDialogForGuestInvite(fragmentManager: FragmentManager, callback: GuestInviteCallback) {
        // Logs a warning and returns while MultiGuestFollowAndApplyDialog reports itself
        // displaying, so nothing else is opened on top of it.
        val activeDialog = MultiGuestFollowAndApplyDialog.isDisplaying
        if (activeDialog) {
            Logger26.warn("MultiGuestV3SheetHelper", "showApplyDialogForGuestInvite return. MultiGuestFollowAndApplyDialog is displaying")
            return
        }
        // This method never reads the migration setting; it always opens through showSheet, and
        // only when no registered sheet exists under the apply-preview key.
        val existingSessionId = pendingSheets["multi_guest_apply_preview"] ?: -1L
        if (!ColorTracker.instance.isRegistered(existingSessionId)) {
            val sessionId = FragmentNavigator3.showSheet(
                fragmentManager,
                MultiGuestApplySheetForGuestInvite(callback),
                "multi_guest_apply_preview",
                null,
                0
            )
            // Stored under the same key that showUserInfoDialog, isApplyPreviewShowing and
            // closeApplyPreview use, so those methods see and close this sheet too.
            pendingSheets["multi_guest_apply_preview"] = sessionId
        }
    }
    
    /**
     * Dismisses user info dialog
     */
    fun dismissUserInfoDialog(dialog: com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.guest.MultiLiveGuestUserInfoDialog?) {
        // The preview is closed before the null check, so even a null dialog still closes it.
        if (isApplyPreviewShowing()) {
            closeApplyPreview()
        }
        if (dialog == null) return

        // On the sheet path the user info content was opened inside the apply-preview sheet by
        // showUserInfoDialog, so closing that sheet is the dismissal; closeApplyPreview checks
        // registration before it dismisses anything.
        if (LiveSheetMigrationMultiWatchLinkedMicSetting.enable(isSheetMigrationEnabled())) {
            closeApplyPreview()
        } else {
            dialog.dismiss()

            // The exit event is logged only on the classic path, with has_return "1".
            reportPanelFrameExit("multi_watch_linkedmic", true)
        }
    }

    /**
     * Dismisses be invited dialog
     */
    fun dismissBeInvitedDialog(dialog: MultiGuestV3GuestBeInvitedDialog?) {
        val liveSheetSetting = LiveSheetMigrationMultiWatchLinkedMicSetting
        if (liveSheetSetting.enable(isSheetMigrationEnabled())) {
            // Unlike the other dismiss methods, this dismisses the stored id without an
            // isRegistered check; a missing key passes -1.
            FragmentNavigator3.dismissSheet(pendingSheets["multi_guest_be_invited"] ?: -1L)
            pendingSheets.remove("multi_guest_be_invited")
            // The dialog is told through onSheetDismissed after its map entry is removed; a null
            // dialog skips this.
            dialog?.onSheetDismissed()
        } else {
            dialog?.dismiss()

            // This exit is reported with has_return "0", matching the show event for this panel.
            reportPanelFrameExit("multi_guest_be_invited", false)
        }
    }
    
    /**
     * Dismisses distribute dialog
     */
    fun dismissDistributeDialog(dialog: MultiGuestLiveSettingDialog) {
        val liveSheetSetting = LiveSheetMigrationMultiWatchLinkedMicSetting
        if (liveSheetSetting.enable(isSheetMigrationEnabled())) {
            // Dismissed only when the stored id is still registered; the entry is removed only in
            // that case.
            val sessionId = pendingSheets["multi_guest_distribute"] ?: -1L
            if (ColorTracker.instance.isRegistered(sessionId)) {
                FragmentNavigator3.dismissSheet(sessionId)
                pendingSheets.remove("multi_guest_distribute")
            }
        } else {
            (MultiGuestDialogHolder.getManager())?.removeDialog(dialog)
            // The dialog is first removed from the holder's manager; dismissAllowingStateLoss lets
            // the dismissal go through even after the fragment state has been saved.
            dialog.dismissAllowingStateLoss()

            reportPanelFrameExit("multi_guest_distribute", true)
        }
    }
    
    /**
     * Dismisses link mic match fragment
     */
    fun dismissLinkMicMatchFragment(fragment: BaseMultiGuestLinkMicMatchFragment?) {
        // A null fragment is a no-op on both paths, and no event is logged.
        fragment ?: return
        
        val liveSheetSetting = LiveSheetMigrationMultiWatchLinkedMicSetting
        if (liveSheetSetting.enable(isSheetMigrationEnabled())) {
            val sessionId = pendingSheets["multi_guest_link_mic_match"] ?: -1L
            if (ColorTracker.instance.isRegistered(sessionId)) {
                FragmentNavigator3.dismissSheet(sessionId)
                pendingSheets.remove("multi_guest_link_mic_match")
            }
        } else {
            fragment.dismissAllowingStateLoss()

            reportPanelFrameExit("multi_guest_link_mic_match", true)
        }
    }
    
    /**
     * Dismisses linked preview fragment
     */
    fun dismissLinkedPreviewFragment(fragment: LiveDialogFragment?) {
        fragment ?: return

        // There is no migration branch here: the fragment is always dismissed directly and an exit
        // with has_return "1" is logged, whatever the setting.
        fragment.dismiss()

        reportPanelFrameExit("multi_guest_linked_preview", true)
    }
    
    /**
     * Shows user info dialog
     */
    fun showUserInfoDialog(
        fragmentManager: FragmentManager,
        dialog: MultiLiveGuestUserInfoDialog?,
        callback: Function1<in Int, Unit>
    ) {
        // A null dialog opens nothing and logs no event.
        dialog ?: return

        val liveSheetSetting = LiveSheetMigrationMultiWatchLinkedMicSetting
        if (liveSheetSetting.enable(isSheetMigrationEnabled())) {
            val existingSessionId = pendingSheets["multi_guest_apply_preview"] ?: -1L
            // Only one sheet per key: if the id stored under multi_guest_apply_preview is still
            // registered, nothing new opens and the callback is not attached.
            if (!ColorTracker.instance.isRegistered(existingSessionId)) {
                val bundle = Bundle()
                // The dialog goes into the bundle under the same key as the sheet tag, and the
                // callback is wrapped in DismissListenerProxy under its own key; the bundle is
                // passed to showSheetFragment with the outer fragment class.
                bundle.putBundleValue("multi_guest_apply_preview", dialog)
                bundle.putBundleValue("DismissListenerProxy", DismissListenerProxy(callback))
                
                val sheetOptions = SheetOptions()
                sheetOptions.draggable = liveSheetSetting.enableDraggableClose(isSheetMigrationEnabled())
                // Touching outside cancels the sheet only when the dialog does not block outside
                // touches; drag-to-close comes from the setting with the same room flag.
                sheetOptions.canceledOnTouchOutside = !dialog.isOutsideTouchBlocked()
                sheetOptions.applyStyle(5, null)
                
                val sessionId = FragmentNavigator3.showSheetFragment(
                    fragmentManager,
                    MultiGuestV3OuterSheetFragment::class.java,
                    "multi_guest_apply_preview",
                    sheetOptions,
                    bundle
                )
                pendingSheets["multi_guest_apply_preview"] = sessionId
            }
        } else {
            // On the classic path the callback is attached through CallbackTrigger as the gone
            // listener instead of DismissListenerProxy.
            dialog.onDialogGoneListener = CallbackTrigger(callback)
            dialog.show(fragmentManager, "MultiLiveGuestUserInfoDialog")

            // The show event uses the panel id multi_watch_linkedmic, the same id
            // dismissUserInfoDialog reports on exit.
            reportPanelFrameShow("multi_watch_linkedmic", true)
        }
    }
    
    /**
     * Shows be invited dialog
     */
    fun showBeInvitedDialog(
        fragmentManager: FragmentManager,
        dialog: MultiGuestV3GuestBeInvitedDialog?,
        callback: Function1<in Int, Unit>
    ) {
        // Unlike the other show methods, a null dialog is not rejected up front; on the sheet path
        // it is still put in the bundle.
        val liveSheetSetting = LiveSheetMigrationMultiWatchLinkedMicSetting
        if (liveSheetSetting.enable(isSheetMigrationEnabled())) {
            val existingSessionId = pendingSheets["multi_guest_be_invited"] ?: -1L
            if (!ColorTracker.instance.isRegistered(existingSessionId)) {
                val bundle = Bundle()
                bundle.putBundleValue("multi_guest_be_invited", dialog)
                bundle.putBundleValue("DismissListenerProxy", DismissListenerProxy(callback))
                
                val sheetOptions = SheetOptions()
                // The be-invited sheet is not closed by outside touch, by cancel or by drag, so
                // dismissBeInvitedDialog is the way it is closed here.
                sheetOptions.canceledOnTouchOutside = false
                sheetOptions.cancelable = false
                sheetOptions.draggable = false
                
                val sessionId = FragmentNavigator3.showSheetFragment(
                    fragmentManager,
                    MultiGuestV3OuterSheetFragment::class.java,
                    "multi_guest_be_invited",
                    sheetOptions,
                    bundle
                )
                // Overwrites any older id under this key; dismissBeInvitedDialog later dismisses
                // and removes it.
                pendingSheets["multi_guest_be_invited"] = sessionId
            }
        } else {
            // 显示邀请上麦的面板
            if (dialog != null) {
                // A dialog that is already showing is dismissed first, then handed to a
                // transaction on its old FragmentManager, before it is shown again with this
                // helper's class name as its tag.
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
                
                if (dialog.getFragmentManager() != null) {
                    // Remove old dialog from fragment manager
                    if (dialog != null) {
                        dialog.getFragmentManager()?.let { fm ->
                            fm.LJIIJ()?.let { ft ->
                                ft.LJIIZILJ(dialog)
                                ft.LJIIL()
                            }
                        }
                    }
                }
                
                // Set callback
                dialog.setOnDismissListener(DismissDispatcher2(callback, 15))
                
                // Show dialog
                dialog.show(fragmentManager, MultiGuestSheetHelper::class.java.toString())
            }

            // The agree event and the show event are sent on the classic path even when dialog is
            // null.
            CapsuleAgreeEvent("replyInviteV", "show").send()

            reportPanelFrameShow("multi_guest_be_invited", false)
        }
    }
    
    /**
     * Shows link mic match fragment
     */
    fun showLinkMicMatchFragment(fragmentManager: FragmentManager, fragment: BaseMultiGuestLinkMicMatchFragment?) {
        // A null fragment is a no-op on both paths.
        fragment ?: return
        
        val liveSheetSetting = LiveSheetMigrationMultiWatchLinkedMicSetting
        if (liveSheetSetting.enable(isSheetMigrationEnabled())) {
            val existingSessionId = pendingSheets["multi_guest_link_mic_match"] ?: -1L
            if (!ColorTracker.instance.isRegistered(existingSessionId)) {
                val bundle = Bundle()
                // No DismissListenerProxy is added, so this sheet carries no dismiss callback;
                // outside-touch and style options stay at the SheetOptions defaults.
                bundle.putBundleValue("multi_guest_link_mic_match", fragment)
                
                val sheetOptions = SheetOptions()
                sheetOptions.draggable = liveSheetSetting.enableDraggableClose(isSheetMigrationEnabled())
                
                val sessionId = FragmentNavigator3.showSheetFragment(
                    fragmentManager,
                    MultiGuestV3OuterSheetFragment::class.java,
                    "multi_guest_link_mic_match",
                    sheetOptions,
                    bundle
                )
                pendingSheets["multi_guest_link_mic_match"] = sessionId
            }
        } else {
            // Shown with an empty tag, then the show event with has_return "1" is logged.
            fragment.show(fragmentManager, "")
            
            reportPanelFrameShow("multi_guest_link_mic_match", true)
        }
    }
    
    /**
     * Shows sub fragment
     */
    fun showSubFragment(
        fragmentManager: FragmentManager,
        fragment: LiveBaseFragment?,
        fragmentId: String?,
        previousFragmentId: String?,
        action: Function1<Any?, Unit>
    ) {
        // Returns without showing when the fragment or id is null, or when the fragment is not
        // Parcelable, because the sheet path stores it in a Bundle; these checks apply to the
        // classic path too.
        fragment ?: return
        fragmentId ?: return
        if (fragment !is Parcelable) return
        
        val liveSheetSetting = LiveSheetMigrationMultiWatchLinkedMicSetting
        if (liveSheetSetting.enable(isSheetMigrationEnabled())) {
            // 移除前一个Fragment
            var previousSheetSessionId = -1L
            // The previous panel's entry is removed and its id is dismissed without an
            // isRegistered check; a missing entry passes -1. For example, moving from panel "a" to
            // "b" closes a's sheet, then opens b's.
            if (previousFragmentId != null) {
                previousSheetSessionId = pendingSheets[previousFragmentId] ?: -1L
                pendingSheets.remove(previousFragmentId)
                FragmentNavigator3.dismissSheet(previousSheetSessionId)
            }
            
            val existingSessionId = pendingSheets[fragmentId] ?: -1L
            // A new sheet opens only when no registered sheet already exists under fragmentId;
            // otherwise the previous panel is closed and nothing replaces it.
            if (!ColorTracker.instance.isRegistered(existingSessionId)) {
                val bundle = Bundle()
                bundle.putBundleValue(fragmentId, fragment as Parcelable)
                // The dismiss callback is built from fragmentId and action, so it can tell which
                // panel closed.
                bundle.putBundleValue("DismissListenerProxy", DismissListenerProxy(AwS117S1100000_8(fragmentId, action, 13)))
                
                val sheetOptions = SheetOptions()
                sheetOptions.draggable = liveSheetSetting.enableDraggableClose(isSheetMigrationEnabled())
                sheetOptions.applyStyle(5, null)
                
                val sessionId = FragmentNavigator3.showSheetFragment(
                    fragmentManager,
                    MultiGuestV3OuterSheetFragment::class.java,
                    fragmentId,
                    sheetOptions,
                    bundle
                )
                // The panel's id is stored under its own fragmentId, so a later call can pass it
                // as previousFragmentId to close it.
                pendingSheets[fragmentId] = sessionId
            }
        } else {
            // 传统方式
            val transaction = fragmentManager.LJIIJ()
            if (!LiveSheetMigrationMultiWatchLinkedMicSetting.enable(isSheetMigrationEnabled())) {
                transaction.LJIJI(R.anim.ha, R.anim.hf)
            }
            // On the classic path the fragment goes into the R.id.i4p container inside a
            // transaction on the given FragmentManager.
            transaction.LJIJ(R.id.i4p, fragment, null)
            transaction.LJIIJ()
            
            // The show event is always reported under multi_guest_apply_preview_sub, whatever
            // fragmentId was passed.
            reportPanelFrameShow("multi_guest_apply_preview_sub", true)
        }
    }
}
