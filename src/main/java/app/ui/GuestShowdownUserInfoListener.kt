/*
 * Handles per-user showdown ticket counts and ignores the other callbacks. An update is used only
 * when every entry belongs to play scene 12. The entries are then sorted, each score is passed to
 * the presenter, and users are split by tag into winner and loser id lists. Those lists are logged
 * against the presenter's lists and handed to it along with the tagged player list.
 */
package app.ui

import app.sort.PlayInfoComparator
import com.bytedance.android.livesdk.model.message.UserPlayInfo

class GuestShowdownUserInfoListener(val presenter: GuestShowdownBasePresenter) :
    FanTicketAbilityListener {

    override fun onTicketLevelChanged(userInfo: Int) {}

    override fun onTicketCountsChanged(userId: Map<Long, UserPlayInfo>) {
        if (userId.isEmpty()) {
            return
        }
        val keyValuePairs = userId.map {
            if (it.value?.playScene != 12) {
                CFanTicketUtils.logMessage(
                    presenter.getLogTag(),
                    "return for playScene!= PlayScene.PLAY_SCENE_GUEST_SHOWDOWN"
                )
                // This return exits onTicketCountsChanged itself, so one entry from another scene
                // drops the whole update.
                return
            }
            Pair(it.key, it.value)
        }

        CFanTicketUtils.logMessage(presenter.getLogTag(), "start onPlayUserInfoUpdated logic")
        val winnerUidListFromIM = arrayListOf<Long>()
        val loserUidListFromIM = arrayListOf<Long>()
        val playerListWithStatus = arrayListOf<Pair<Long, Int?>>()
        val sortedKeyValuePairs = CListUtils.sort(PlayInfoComparator(6), keyValuePairs)
        sortedKeyValuePairs.forEach { (userId, it) ->
            if (it.userTag != 0 && userId != CohostUtils.getOwnerUserId()) {
                playerListWithStatus.add(Pair(userId, it.userTag))
            }
            presenter.updateScore(userId, it.score, "onFanTicketMessageReceived")
            when (it.userTag) {
                // Tag 2 marks a winner and tag 3 a loser; any other tag lands in neither list.
                2 -> winnerUidListFromIM.add(userId)
                3 -> loserUidListFromIM.add(userId)
            }
        }

        val message = CStringBuilderUtils.build(CStringBuilderUtils.obtain().apply {
            append("onGuestShowdownFanTicketMessageReceived, ")
            append(
                "winnerUidList != winnerUidListFromIM: ${presenter.winnerUidList != winnerUidListFromIM}, winnerUidList: ${presenter.winnerUidList}, winnerUidListFromIM: $winnerUidListFromIM; loserUidList != loserUidListFromIM: ${presenter.loserUidList != loserUidListFromIM}, loserUidList: ${presenter.loserUidList}, loserUidListFromIM: $loserUidListFromIM"
            )
        })

        CFanTicketUtils.logMessage(presenter.getLogTag(), message)
        presenter.updatePlayerList(playerListWithStatus)
        presenter.updateWinnerAndLoserLists(winnerUidListFromIM, loserUidListFromIM)
    }

    override fun onTicketIdsChanged(userTicketIds: Map<Long, Long>) {}

    override fun onTicketStylesChanged(userTicketStyles: Map<Long, TicketStyle>) {}
}
