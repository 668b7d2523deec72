/*
 * Coordinates the combined-match preparing panel for a widget and serves as its MatchPanelView.
 * showMatchPanel records the current playbook type unless it is the match type. It then posts a
 * task to the main handler that presents the panel after 20 ms with the given callbacks, and
 * observes panel-dismiss events on the widget's data channel. unregister removes every observer
 * owned by this coordinator, so it pairs with showMatchPanel. show sends a trigger-dismiss event
 * carrying cancelEnable and then clears the flag. reset turns off two views found by id and resets
 * the rematch countdown.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.coordinator.CombinedMatchInviterPanelDismissEvent
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.coordinator.TriggerCombinedMatchPanelDismissEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS575S0100000_13

class CombinedMatchPreparingCoordinator(val widget: MatchBaseWidget, var matchType: MatchType) : MatchPanelView {
    var cancelEnable: Boolean = true
    var dismissCallback: Function0<Unit> = { }
    val dataChannel: DataChannel? = widget.provideDataChannel()
    val viewModel: CombinedMatchInviterViewModel = widget.getViewModel(CombinedMatchInviterViewModel::class.java)
    var currentPlaybookId = ""

    override fun unregister() {
        (dataChannel as? BaseDataChannel)?.removeObservers(this@CombinedMatchPreparingCoordinator)
    }

    override fun show() {
        val dc = dataChannel
        if (dc != null) {
            dc.putEvent(TriggerCombinedMatchPanelDismissEvent::class.java, cancelEnable)
        }
        // Cleared after sending, so later show calls send false until cancelEnable is set to true
        // again.
        cancelEnable = false
    }

    override fun showMatchPanel(showReason: InviteAction, triggerOptions: InviteSource, isRematch: Boolean, ruleGuideUrl: String, giftMode: GiftMode, sendInvite: ThreeArgCallback<MatchType, List<MatchUser>, List<MatchUser>, Unit>, startMatch: Function0<Unit>, cancelMatch: Function0<Unit>, onTimeOut: Function0<Unit>, onCancel: Function0<Unit>) {
        Logger.i("CombinedMatchPreparingCoordinator", "presentInvitationPanel, showReason: ${showReason}, isRematch: ${isRematch}, ruleGuideUrl: ${ruleGuideUrl}, giftMode: ${giftMode}")
        val helper = LiveInteractServices.getLiveMatchHelper()
        val cpId = helper.getPlaybookService().getCurrentPlaybookType()
        // A match-type value leaves the previously stored id unchanged; before any other type is
        // seen the id stays empty.
        if (cpId != "playbook_match") currentPlaybookId = cpId

        val msg_cd = MainHandler.getHandler()
        // The 20 ms delay moves presenting out of this call and onto a later main-thread message.
        ThreadUtils.postDelayed(20L, msg_cd, PresentInvitationPanelTask(this, onTimeOut, widget, sendInvite, startMatch, cancelMatch, showReason, triggerOptions, isRematch, onCancel, ruleGuideUrl, giftMode))

        val dc = dataChannel
        if (dc != null) {
            // The observer is owned by this coordinator, which is what lets unregister remove it.
            dc.observeEvent(CombinedMatchInviterPanelDismissEvent::class.java, this@CombinedMatchPreparingCoordinator, AwS575S0100000_13(this, 1118))
        }
    }

    override fun reset() {
        val icon = widget.findViewById<View>(R.id.cc0)
        val match = widget.findViewById<RematchCountdownView>(R.id.cby)
        if (match != null) match.resetCountdown()
        // Both views are disabled separately, and each is null-checked because either id may be
        // absent from the widget's layout.
        if (icon != null) icon.isEnabled = false
        if (match != null) match.isEnabled = false
    }
}
