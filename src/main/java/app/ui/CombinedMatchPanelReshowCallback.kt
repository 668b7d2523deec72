/*
 * Holds the arguments of one showMatchPanel call so the panel can be shown again later. Invoking
 * it logs, then passes exactly the stored reason, source, rematch flag, guide URL, gift mode and
 * callbacks back to the coordinator's showMatchPanel.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import kotlin.jvm.functions.Function0

class CombinedMatchPanelReshowCallback(val coordinator: CombinedMatchPreparingCoordinator, val reason: InviteAction, val trigger: InviteSource, val isRematch: Boolean, val ruleGuideUrl: String, val giftMode: GiftMode, val callback: ThreeArgCallback<MatchType, List<MatchUser>, List<MatchUser>, Unit>, val onConfirm: Function0<Unit>, val onCancel: Function0<Unit>, val onTimeout: Function0<Unit>, val onCloseCallback: Function0<Unit>) : Function0<Unit> {
    
    override fun invoke() {
        Logger.i("CombinedMatchPreparingCoordinator", "presentInvitationPanel, callback to re show invitation panel")
        // Each invoke posts a fresh delayed presenting task and registers the dismiss-event
        // observer again.
        coordinator.showMatchPanel(reason, trigger, isRematch, ruleGuideUrl, giftMode, callback, onConfirm, onCancel, onTimeout, onCloseCallback)
    }
}
