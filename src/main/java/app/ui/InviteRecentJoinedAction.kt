/*
 * Sends one batch invite to every guest in a recent-joined list item and reports the outcome
 * through block. It builds unique invitees, wraps them in an InviteCore with a batch entry, a
 * max-link precheck and callbacks, and submits the request to the dialog's multi-guest session. An
 * empty list, no valid ids or no session give false at once.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import java.util.Collections
import kotlin.jvm.functions.Function2

class InviteRecentJoinedAction(
    private val broadcastDialog: MultiLiveAsAnchorListDialogV2
) : Function2<InviteListItemModel, (Boolean) -> Unit, Unit> {

    private val dialog = broadcastDialog

    override fun invoke(
        inviteListItem: InviteListItemModel,
        block: (Boolean) -> Unit
    ) {
        if (inviteListItem.list.isEmpty() == true) {
            block(false)
            return
        }

        val inviteList: List<LinkPlayerInfo> = inviteListItem.list
        // Keeps only positive user ids, each id once; ids 5, 0, 5, 7 give invitees 5 and 7, each
        // with its own linkExtra.
        val targets = inviteList
            .filter { it.mUser.id > 0L }
            .distinctBy { it.mUser.id }
            .map { UnifiedInvitee(it.mUser.id, it.linkExtra) }

        // Needed because InviteCore's require throws on an empty target list.
        if (targets.isEmpty()) {
            block(false)
            return
        }
        val inviteCore = InviteCore(
            targets = targets, playerInfoList = emptyList()
        )
        val batchInviteEntry = UnifiedBatchInviteEntry(0)

        val callbacks = InviteCallbacks(
            onSentBySelf = { onSent -> block(onSent) },
            onSelfResult = { result ->
                val success = result.executedPath?.let {
                    // A REDPACKET path counts as success even with a throwable; a missing path
                    // counts as failure.
                    result.throwable == null || it == InvitePath.REDPACKET
                } ?: false
                if (success && inviteListItem.forInviteAllCohost) {
                    dialog.adapter.removeMulti(inviteListItem)
                }
                block(success)
            }
        )

        val session = dialog.multiGuestSession
        val precheck = MaxLinkPrecheck(session?.let { MultiGuestSessionWrapper(it) }, "invite_all_recent_guest")
        val extension = InviteExtension(
            precheckList = Collections.singletonList(precheck)
        )

        val request = InviteRequest(
            target = inviteCore,
            entry = batchInviteEntry,
            callbacks = callbacks,
            extension = extension,
        )

        val currentSession = dialog.multiGuestSession
        if (currentSession != null) {
            currentSession.submitInvite(request)
            // Set only after a request has been submitted.
            dialog.needRefresh = true
        } else {
            block(false)
        }

    }

}
