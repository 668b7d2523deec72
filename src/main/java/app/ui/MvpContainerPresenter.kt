/*
 * Adapts a BattleMvpContainer view to MvpContainer: attachTo builds the view once and moves it
 * into a ViewGroup, contributor lists become BattleUserArmy lists before reaching it, and showMvp
 * highlights the winner's seat. Other calls do nothing until attachTo has run, since they go
 * through the nullable battleMvpContainer.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.competition.model.CompetitionContributorInfo
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmy
import com.bytedance.ies.sdk.datachannel.DataChannel

class MvpContainerPresenter(
    val context: Context,
    val dataChannel: DataChannel
) : MvpContainer {
    var container: ViewGroup? = null
    var battleMvpContainer: BattleMvpContainer? = null

    companion object {
        /**
         * 转换贡献者列表为 BattleUserArmy 列表
         */
        @JvmStatic
        fun List<CompetitionContributorInfo>?.toArmyList(): ArrayList<BattleUserArmy>? {
            // A null or empty input yields null, not an empty list. Entries with a null user are
            // skipped, so two infos where one user is null give a one-element list.
            if (this == null || this.isEmpty()) return null
            return ArrayList<BattleUserArmy>().apply {
                this@toArmyList.forEach { info ->
                    val user = info.user ?: return@forEach
                    val army = BattleUserArmy()
                    army.userId = user.userId
                    army.nickname = user.nickname
                    // The contributor's own avatar wins, and the user's avatar is used only when
                    // it is null.
                    army.avatarThumb = info.avatar ?: user.avatar
                    army.score = info.score
                    add(army)
                }
            }
        }
    }

    override fun destroy() {
        // Runs before the references are cleared, so animations and seats are reset on the view
        // that is still held.
        stop()
        container?.clearChildren()
        container = null
        battleMvpContainer = null
    }

    override fun start() {
        battleMvpContainer?.reset()
    }

    override fun stop() {
        battleMvpContainer?.cancelAnimations()
        battleMvpContainer?.resetSeats()
    }

    override fun setContributors(contributors: List<CompetitionContributorInfo>) {
        // An empty list reaches the view as null through toArmyList.
        battleMvpContainer?.onLeftArmiesChanged(contributors.toArmyList())
    }

    override fun setClickCallback(callback: (BattleUserArmy) -> Unit) {
        // Wrap the caller's callback before handing it to the view
        battleMvpContainer?.setClickCallback { army -> callback(army) }
    }

    override fun attachTo(container: ViewGroup) {
        this.container = container
        var mvpContainer = battleMvpContainer
        // The view is built only on the first attach and reused afterwards, so later calls just
        // move it.
        if (mvpContainer == null) {
            mvpContainer = BattleMvpContainer(context, null as AttributeSet?, 6).apply {
                ViewAttachTracker.track(this)
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                initChannel(false, true, dataChannel)
                applyLayoutStyle()
            }
            battleMvpContainer = mvpContainer
        }
        container.clearChildren()
        battleMvpContainer?.applyLayoutStyle()
        battleMvpContainer?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            container.addView(it)
        }
    }

    override fun showMvp(isLeftWin: Boolean) {
        val mvpContainer = battleMvpContainer ?: return

        val shouldSkip = run {
            val isIndividualMatch = MatchStateUtils.isIndividualMatch()
            // In an individual match the MVP is shown only when the left side wins. A right-side
            // win is logged and ignored.
            isIndividualMatch && !isLeftWin
        }.also {
            if (it) LiveLogger.warn("NewMvpContainer", "NOT showMvp, isIndividualMatch() && !isLeftWin")
        }

        if (!shouldSkip) {
            mvpContainer.isLeftWin = isLeftWin

            // On the winning seat the avatar view is hidden, and the border is shown fully opaque
            // after the stroke colors are applied.
            val winnerSeat = if (isLeftWin) mvpContainer.leftSeat else mvpContainer.rightSeat
            winnerSeat?.let { seat ->
                seat.mvpAvatarView?.updateVisibility(View.GONE)
                seat.applyStrokeColors()
                seat.mvpBorderView?.updateVisibility(View.VISIBLE)
                seat.mvpBorderView?.updateAlpha(1.0f)
            }
        }
    }

    override fun updateRankList(contributors: List<CompetitionContributorInfo>) {
        battleMvpContainer?.bindArmies(contributors.toArmyList())
    }
}
