/*
 * Declares, on top of MatchStatePanel, the calls a match panel must accept: checks on a
 * LinkMicBattleMessage, building a match pair from five actions and a handler, handling accepted
 * invites and match results, and setting team-pair and link-mic flags. startMatchFlow reports its
 * outcome only through the callbacks it is given, one per kind of result. The interface holds no
 * state, so order and threading are left to implementers.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

public interface MatchPanelCallback : MatchStatePanel {
    public abstract fun canStartMatch(linkMicBattleMessage: LinkMicBattleMessage): Boolean

    /**
     * The result uses star projections, so a caller can read both elements only as Any? and must
     * check or cast them itself.
     */
    public abstract fun createMatchPair(firstAction: AwS540S0100000_13, secondAction: AwS540S0100000_13, thirdAction: AwS540S0100000_13, fourthAction: AwS540S0100000_13, fifthAction: AwS540S0100000_13, eventHandler: AwS575S0100000_13, inviteSource: InviteSource, linkMicBattleMessage: LinkMicBattleMessage): Pair<*, *>

    public abstract fun dismissPanel()

    public abstract fun handleInviteAccepted(linkMicBattleMessage: LinkMicBattleMessage, flag: Boolean)

    public abstract fun isInviteRejectable(linkMicBattleMessage: LinkMicBattleMessage): Boolean

    public abstract fun onMatchResultCallback(linkMicBattleMessage: LinkMicBattleMessage, flag: Boolean, action: AwS372S0200000_13)

    public abstract fun refreshPanel()

    public abstract fun resetPanel()

    public abstract fun setInTeamPair(inTeamPair: Boolean)

    public abstract fun setLinkMicEnabled(enabled: Boolean)

    public abstract fun showInvite(linkMicBattleMessage: LinkMicBattleMessage)

    /**
     * Returns Unit; match type, team users, flag pairs, cancel reasons, flag results, long values
     * and the two plain actions each come back through their own callback, which an implementation
     * may call later or never.
     */
    public abstract fun startMatchFlow(inviteSource: InviteSource, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, label: String, giftMode: GiftMode, onMatchType: (MatchType) -> Unit, onTeamUsers: ThreeArgCallback<in Long, in MatchType, in List<TeamUser>, Unit>, onFlagPair: (Boolean, Boolean) -> Unit, onCancel: (BattleCancelReason, Boolean) -> Unit, onFlagResult: (Boolean) -> Unit, onLongResult: (Long) -> Unit, onFirstAction: () -> Unit, onSecondAction: () -> Unit)
}
