/*
 * Opens and closes the co-host and match panels, and keeps a shared map from panel tag to panel id
 * in dialogMap. Each show method takes a fragment manager from the DataChannel and shows nothing
 * when there is none. Each close method looks up a tag in dialogMap, dismisses that id through
 * FragmentNavigator and drops the entry. dismissAll does this for every entry and also closes the
 * time-options sheet. The visibility checks read the same map, so they only know about tags that
 * have been put into it.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchManagementPanelDialog
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchManagementPanelSheet
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view.CombinedMatchInviterPanelDialog
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiHostInviteListDialog
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object CombinedMatchPanelHelper {

    /**
     * Log tag used by every Logger call in this object.
     */
    private const val TAG = "MultiCoHostSheetHelper"

    /**
     * Maps a panel tag to the id used for dismissing and for visibility checks. Being a
     * ConcurrentHashMap, it can be read and changed from more than one thread without outside
     * locking.
     */
    @JvmField
    val dialogMap = ConcurrentHashMap<String, Long>()

    /**
     * Dismisses the panel stored under tag, then removes the entry, so a later isVisible(tag)
     * returns false. An unknown tag does nothing beyond the log line.
     */
    fun dismissByTag(tag: String) {
        Logger.i(TAG, "dismiss tag = $tag dialogMap = $dialogMap")
        dialogMap[tag]?.let {FragmentNavigator.dismiss(it) }
        dialogMap.remove(tag)
    }

    fun dismissAll(source: String) {
        Logger.i(TAG, "dismissAll dialogMap = " + dialogMap + "}, source = " + source)
        // ConcurrentHashMap iteration is weakly consistent, so this loop does not throw if the map
        // changes while it runs. The map is cleared only after every listed id has been passed to
        // dismiss.
        dialogMap.forEach { entry ->
            FragmentNavigator.dismiss(entry.value)
        }
        dialogMap.clear()
        TopActivityHolder.clear()
        // Close the take-the-stage time options sheet if it is open
        val sheetId = TakeTheStageTimeOptionsSheetHelper.sheetId
        // An id of 0 means no time-options sheet is tracked. The reason is set to LEAVE before the
        // dismiss call, so it is already in place while the sheet closes.
        if (sheetId != 0L) {
            TakeTheStageTimeOptionsSheetHelper.dismissReason = DismissReason.LEAVE
            FragmentNavigator.dismiss(sheetId)
        }
    }

    /** Dismiss the cohost invite list */
    fun dismissCoHostInviteList() {
        Logger.i(
            TAG,
            "dismissCoHostInviteList , dialog map = $dialogMap}"
        )
        // Does the same steps as dismissByTag("cohost_invite_list") written inline, so the log
        // line above is the only one written.
        dialogMap["cohost_invite_list"]?.let { FragmentNavigator.dismiss(it) }
        dialogMap.remove("cohost_invite_list")
    }

    /** Dismiss the cohost invite list */
    fun dismissCoHostInviteListAndManagerPanel() {
        Logger.i(
            TAG,
            "dismissCoHostInviteListAndMangerPanel , dialog map = $dialogMap}"
        )
        // Closes only the invite-list entry. dismissByTag logs again with the tag, so this call
        // writes two log lines.
        dismissByTag("cohost_invite_list")
    }

    fun dismissCoHostInviteePanel() {
        Logger.i(
            TAG,
            "dismissCoHostInviteePanel , dialog map = ${dialogMap}}"
        )
        // Goes through dismissByTag, so the invitee panel entry is removed from dialogMap after
        // its dismiss call.
        dismissByTag("cohost_be_invited_panel")
    }

    /**
     * Dismiss interactive features dialog of toolbar.
     */
    fun dismissInteractionFeaturesDialog(dataChannel: DataChannel?) {
        // Logs the channel's hash, or 0 when there is none. With a null dataChannel the ?. call
        // below skips the event, so nothing else happens.
        Logger.i(TAG, "dismissInteractionFeaturesDialog, dataChannel=${dataChannel?.hashCode() ?: 0}")
        dataChannel?.bG2(DismissToolbarPopEvent::class.java)
    }

    fun isDialogShowing(tag: String): Boolean {
        // Returns false when the tag is not in the map. Otherwise it asks ColorTracker about the
        // stored id, so an id that ColorTracker does not report as showing gives false here while
        // isVisible(tag) still gives true.
        return dialogMap[tag]?.let { sheetId ->
            ColorTracker.instance.isShowing(sheetId)
        } ?: false
    }

    fun isVisible(tag: String): Boolean {
        Logger.i(TAG, "isVisible tag = $tag dialogMap = " + dialogMap)
        // Checks only that the tag is in the map, not whether ColorTracker reports the panel as
        // showing.
        return dialogMap.containsKey(tag)
    }

    /**
     * Show the combined match inviter panel dialog
     */
    fun showCombinedMatchInviterPanel(dataChannel: DataChannel?, rb: MatchInviteeWidgetBinder) {
        // Nothing is shown when dataChannel is null or has no FragmentManagerState value.
        dataChannel?.cd0(FragmentManagerState::class.java)?.let { fragmentManager ->
            val dialog =  CombinedMatchInviterPanelDialog(rb.apply { channel = dataChannel })
            FragmentNavigator.show(
                fragmentManager = fragmentManager,
                page = dialog,
                tag = "match_combined_inviter_dialog",
                opener = CombinedMatchInviterPanelOpener.instance
            )

        }
    }

    /**
     * Show the link dialog for match gift selection
     * @param dataChannel DataChannel
     * @param lifecycleOwner LifecycleOwner
     * @param toe OpenDesignatedGiftPanelState
     * @param after TimedToken
     * @param defaultSelectAll whether to default select all
     * @param replaceSend send callback
     */
    fun showLinkDialog(
        dataChannel: DataChannel,
        lifecycleOwner: LifecycleOwner,
        toe: OpenDesignatedGiftPanelState? = null,
        after: TimedToken? = null,
        defaultSelectAll: Boolean = false,
        replaceSend: () -> Unit = {}
    ) {
        // entryData stays null when toe is null.
        val entryData = toe?.entryClickData
        val dialog = LinkDialog(lifecycleOwner).apply {
            dialogType = DialogType.TYPE_MATCH_GIFT_SELECT
            // isAllMatchHost and checkedAll are fixed to false here, unlike in
            // MatchPanelStateFactory.create. The other fields come straight from the arguments.
            params = DesignatedGiftParams(
                isAllMatchHost = false,
                checkedAll = false,
                entryData = entryData,
                timeOutData = after,
                defaultSelectAll = defaultSelectAll,
                replaceCancelOrSendCallBack = replaceSend
            )
        }
        // Unlike the other show methods, this one goes through showDialogOnChannel and does no
        // fragment manager lookup.
        dataChannel.showDialogOnChannel(
            dialog,
            "LinkDialog"
        )
    }


    /**
     * Show the cohost invite list
     * @param dataChannel DataChannel
     */
    fun showCoHostInviteList(
        dataChannel: DataChannel?,
        disMissOnContactAvatar: Boolean,
        clientInterceptRef: WeakReference<*>,
        startToCheckRef: StartCoHostEventModel,
        quickCohost: Boolean,
    ) {
        // Start time for the prepare_duration value reported below. The measured span covers
        // choosing the source, building the model and the show call.
        val startTime = TimeProvider.now()
        // disMissOnContactAvatar decides first, and otherwise the link state decides. For example,
        // with the flag false, 1 linked guest and no link in progress, the result is
        // COMPRESS_TITLE_ICON. With the flag false and 2 guests, or with a link in progress, the
        // result is COMPRESS_TITLE_ICON_IN_COHOST. These service calls run even when no panel is
        // shown later.
        val source: CohostOption = when {
            disMissOnContactAvatar -> CohostOption.QUICK_COHOST_TIMEOUT
            // Fewer than two linked guests and not linking
            LiveInteractServices.getMultiHostService().linkedGuests(true)
                .size < 2 && !LiveInteractServices.getMultiHostService()
                .linkState().isLinking -> CohostOption.COMPRESS_TITLE_ICON
            else -> CohostOption.COMPRESS_TITLE_ICON_IN_COHOST
        }
        // With no dataChannel or no fragment manager, the method returns without showing anything
        // and without sending the tracking event.
        dataChannel?.cd0(FragmentManagerState::class.java)
            ?.let { fragmentManager ->
                val model = PanelState()
                // The whole model is filled before it is passed to the dialog. It is set to
                // single-cohost mode with no invite data, hidden when disMissOnContactAvatar is
                // set, and given the source, both references and the channel.
                model.isMultiCohostDialog = false
                model.inviteData = null
                model.isHide = disMissOnContactAvatar
                model.source = source
                model.weakRef = clientInterceptRef
                model.refHolder =startToCheckRef
                model.channel = dataChannel
                FragmentNavigator.show(
                    fragmentManager = fragmentManager,
                    page = MultiHostInviteListDialog(model),
                    tag = "cohost_invite_list",
                    opener = CoHostInviteListPanelOpener.instance
                )
                // Tracking is sent only after show returns. For example, disMissOnContactAvatar
                // true and quickCohost false give list_type 1 and trigger_action "show".
                val tracker: LiveTracker = InviteeListTracker()
                val prepareDuration = TimeProvider.now() - startTime
                tracker.addParam(if (disMissOnContactAvatar) 1 else 0, "list_type", true)
                LiveTracker.putParam(tracker.params, "prepare_duration", prepareDuration, true)
                LiveTracker.putParam(tracker.params, "trigger_action", if (quickCohost) "click" else "show", true)
                tracker.send("invitee_list_show")
            }
    }

    /**
     * Show the match management panel dialog
     * @param dataChannel DataChannel
     * @param confirmDialogState MatchCardState
     */
    fun showMatchManagementDialog(
        dataChannel: DataChannel?,
        confirmDialogState: MatchCardState
    ): MatchManagementPanelDialog? {
        // Returns null when dataChannel is null or has no fragment manager. The caller's state
        // object gets the channel before the dialog is built around it.
        return dataChannel?.cd0(FragmentManagerState::class.java)
            ?.let { fragmentManager ->
                confirmDialogState.channel = dataChannel
                val dialog =
                    MatchManagementPanelDialog(confirmDialogState)
                FragmentNavigator.show(
                    fragmentManager = fragmentManager,
                    page = dialog,
                    tag = "match_management_panel_dialog",
                    opener = MatchManagementDialogOpener.instance
                )
                // This return leaves the whole function from inside the let lambda and hands back
                // the dialog that was just shown.
                return dialog
            }
    }

    /**
     * Show management panel sheet
     * @param dataChannel DataChannel
     * @param use MatchManagementSheetParams
     */
    fun showMatchManagementSheet(
        dataChannel: DataChannel?,
        use: MatchManagementSheetParams
    ): MatchManagementPanelSheet? {
        return dataChannel?.cd0(FragmentManagerState::class.java)
            ?.let { fragmentManager ->
                val sheet =
                    MatchManagementPanelSheet()
                // Both values are copied from the params onto the sheet before show is called.
                sheet.exitCallback = use.exitCallback
                sheet.presenterHolder = use.presenter
                // Uses the same "match_management_panel_dialog" tag as showMatchManagementDialog.
                FragmentNavigator.show(
                    fragmentManager = fragmentManager,
                    page = sheet,
                    tag = "match_management_panel_dialog",
                    opener = MatchManagementSheetOpener.instance
                )
                return sheet
            }
    }

}
