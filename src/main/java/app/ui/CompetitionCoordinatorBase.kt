/*
 * Base for competition coordinators. Most hooks are empty, and release clears a shared disposable
 * bag.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

abstract class CompetitionCoordinatorBase(
    val widget: MatchBaseWidget,
    val callback: CompetitionWidgetCallback
) : CompetitionCoordinator {

    override fun onMessage(message: CompetitionMessage2) {}

    override fun release() {
        getMessageDispatcher().clear()
    }

    override fun onRosterUpdate(roster: List<BattleRivalUser>, scores: List<BattleRivalUser>) {}

    override fun onEnd() {}

    override fun onReset() {}

    override fun onReady() {}

    override fun onTimerTick(progress: Int, currentMs: Long, totalDurationMs: Long) {}

    override fun onScoreUpdate(updateType: Long, event: ClickTarget2) {}

    /**
     * Created on first access; subclasses add their subscriptions here so release disposes them
     * together.
     */
    private val messageDispatcher by lazy { DisposableBag() }

    fun getCompetitionType() = getCompetitionInfo().bizType

    fun getMessageDispatcher() = messageDispatcher

    /**
     * Read from the callback on each call rather than cached, so getCompetitionType always
     * reflects the current layout.
     */
    fun getCompetitionInfo() = callback.getWidgetLayout()
}
