/*
 * Declares, on top of MatchStatePanel, the calls an invite panel must accept: yes-or-no admission
 * checks on a LinkMicBattleMessage, cancel and battle-status updates, showing, hiding and
 * resetting matching, and showing invites and tips. It has no state and no bodies, so all
 * behaviour and call order belong to implementers.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS642S0100000_13

public interface MatchInviteCallback : MatchStatePanel {

    /**
     * The three handler arguments are nullable here, so an implementation must cope with any of
     * them being absent.
     */
    public abstract fun isMatchAllowed(
        allowInvitePanel: Boolean,
        linkMicBattleMessage: LinkMicBattleMessage,
        coHostRunnable: AwS407S0200000_13?,
        firstEventHandler: AwS575S0100000_13?,
        secondEventHandler: AwS575S0100000_13?,
        thirdEventHandler: AwS575S0100000_13?
    ): Boolean

    public abstract fun onInviteCancelled(linkMicBattleMessage: LinkMicBattleMessage)

    public abstract fun updateBattleStatus(linkMicBattleMessage: LinkMicBattleMessage, flag: Boolean)

    /**
     * Same three handler types as isMatchAllowed but non-null, plus the InviteSource and three
     * flags; the Boolean result is the only outcome the caller sees.
     */
    public abstract fun checkMatchCondition(
        inviteSource: InviteSource,
        linkMicBattleMessage: LinkMicBattleMessage,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        dispatchAction: AwS642S0100000_13,
        battleCallbackAction: AwS540S0100000_13,
        firstEventHandler: AwS575S0100000_13,
        secondEventHandler: AwS575S0100000_13,
        thirdEventHandler: AwS575S0100000_13
    ): Boolean

    public abstract fun setMatchingVisible(visible: Boolean)

    public abstract fun resetMatching()

    public abstract fun showBattleInvite(linkMicBattleMessage: LinkMicBattleMessage)

    public abstract fun showMatchTips()

    public abstract fun setEnterFrom(enterFrom: String)
}
