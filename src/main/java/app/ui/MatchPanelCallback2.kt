/*
 * Extends MatchListener with panel show and dismiss hooks, battle-message delivery and
 * registration of a no-argument panel listener.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage

interface MatchPanelCallback2 : MatchListener {
    fun onPanelShow()
    fun onPanelDismiss()
    fun onBattleMessage(message: LinkMicBattleMessage)
    fun setPanelListener(panelLinkMicEventHandler: () -> Unit)
}
