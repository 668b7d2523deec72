/*
 * Handles actions on match-panel playbook items. A click reports the item's position and opens the
 * playbook detail through the playbook service. A confirm applies the playbook through
 * PlaybookUtils.usePlaybook. When a listener is set, its pending invites and item callbacks are
 * passed into the detail params. The confirm path ends in either the given cancel action or
 * `alternate`, chosen by `useAlternate`. That action goes to a PlaybookListRefresher together with
 * the id of the playbook that was active before.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicNonMGPlaybookFixTechSwitchSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.Playbook

/**
 * Match playbook entrance helper.
 * When useAlternate=true, the use button finishes with alternate instead of the given action.
 */
class MatchPlaybookEntranceHelper(
    dataChannel: DataChannel,
    adapter: EmoteAdapter<Any>,
    contextProvider: () -> Context?,
    listener: MatchPlaybooksListener?,
    /** Use alternate instead of the given action when the use button is clicked */
    val useAlternate: Boolean,
    val alternate: () -> Unit,
) : PlaybookIdProvider(dataChannel, adapter, contextProvider, listener) {

    override fun onPlaybookAction(
        playbook: Playbook,
        isClickAction: Boolean,
        info: PlaybookSaveInfo,
    ) {
        val playbookId = playbook.playbookId
        Logger.i("MatchPlaybookEntranceHelper", "Match playbook (id: $playbookId) clicked")
        // The position is this playbook's row index minus the index of the first playbook row, so
        // leading non-playbook rows do not count. For example, in [header, P1, P2], P2 gives 2 - 1
        // = 1 and is reported as 2. A missing row gives a negative value, which is coerced to 0
        // and reported as 1.
        val positionInList = adapter.items.let { items ->
            val firstPlaybookItemIndex = items.indexOfFirst {
                it is MatchPlaybookListAdapter.PlaybookItem
            }
            items.indexOfFirst {
                it is MatchPlaybookListAdapter.PlaybookItem &&
                        it.playbook.playbookId == playbook.playbookId
            } - firstPlaybookItemIndex
        }
        // Only click actions are reported, but every action still goes on to open the detail.
        if (isClickAction) {
            PlaybookEventReporter2.reportClick(
                dataChannel = dataChannel,
                isAutomation = "click",
                playbook = playbook,
                entrance = "match_panel",
                position = positionInList.coerceAtLeast(0) + 1,
                isCurrentPlaybook = currentPlaybookId() == playbook.playbookId,
                isActiveState = false,
                panelEntrance = "match_panel",
                buttonEntrance = "match_icon",
            )
        }
        dataChannel?.let {
            // With no data channel or no playbook service, the detail is not opened, and this
            // return leaves onPlaybookAction.
            val playbookService = PlaybookServiceLocator.getService(it) ?: return
            val saveListener = listener
            val params = if (saveListener != null) {
                // The content id falls back to 0 when the playbook has no content.
                OpenDetailParams(
                    playbookId = playbook.playbookId,
                    contentId = playbook.content?.playbookContentId ?: 0L,
                    isReviewStatus = playbook.isUpdatedVersion,
                    pendingInvites = saveListener.pendingInvites,
                    onItemClick = saveListener.onItemClick,
                    onItemStatusChange = saveListener.onItemStatusChange,
                    onItemDismiss = saveListener.onItemDismiss,
                    onTimeout = saveListener.onTimeout,
                )
            } else {
                OpenDetailParams(
                    playbookId = playbook.playbookId,
                    contentId = playbook.content?.playbookContentId ?: 0L,
                    isReviewStatus = playbook.isUpdatedVersion,
                )
            }
            playbookService.openPlaybookDetail(
                params,
                scene = "match_panel",
                entrance = PlaybookEventReporter2.defaultSource,
                entranceType = if (LinkMicNonMGPlaybookFixTechSwitchSetting.isEnable()) {
                    EntranceType.INTERACT
                } else {
                    null
                },
                false,
            )
        }
    }

    override fun onPlaybookConfirm(playbook: Playbook, cancelAction: PlaybookCancelAction) {
        Logger.i(
            "MatchPlaybookEntranceHelper",
            "Match playbook (id: ${playbook.playbookId}) use button clicked, setting as reference"
        )
        var action: () -> Unit = cancelAction
        if (useAlternate) {
            action = alternate
        }
        // This is read before the playbook is applied, so the refresher receives the previously
        // active id. It is null when the channel, the service or the active playbook is missing.
        val currentPlaybookId = dataChannel?.let {
            PlaybookServiceLocator.getService(it)?.currentActivePlaybook()?.playbook?.playbookId
        }
        // If the context, the channel or the service is missing, nothing is applied, although the
        // click was already logged.
        val context = contextProvider() ?: return
        val channel = dataChannel ?: return
        val playbookService = PlaybookServiceLocator.getService(channel) ?: return
        // An empty scene id is used when the service has none for this playbook.
        val sceneId = playbookService.getSceneId(playbook) ?: ""
        playbookService.let {
            PlaybookUtils.usePlaybook(
                channel = it.dataChannel,
                context = context,
                playbook = playbook,
                viewModel = it.viewModel,
                state = PlaybookUtils.resolveState(playbook, null, it.viewModel),
                oldState = null,
                sceneId = sceneId,
                listener = PlaybookListRefresher(this, action, currentPlaybookId),
            )
        }
    }
}
