/*
 * Toolbar entrance for the countdown timer. Its title shows the context's countdown value through
 * a string template, and entry logs the click and the countdown, then enables back handling on the
 * toolbar view API.
 */
package app.ui

import app.toolbar.ToolbarItemState
import com.ss.android.ugc.tiktok.lite.R

class CountDownEntrance(
    diContainer: DiContainer
) : ToolbarPresenter(diContainer) {

    private val countDownApi by DiProvider.inject<ToolbarViewApi>(diContainer)
    private val activity by DiProvider.inject<HostActivity>(diContainer)

    override val entranceType: EntranceType = EntranceType.COUNT_DOWN

    /**
     * Gives null for zero or negative times, so the item has no title. For example, 3 fills the
     * "number" placeholder with "3".
     */
    fun formatCountDownText(time: Int): String? {
        return if (time > 0) {
            activity.getString(R.string.b47).replacePlaceholders(mapOf("number" to time.toString()))
        } else null
    }

    /**
     * Read once when the initial state is built; nothing in this class updates the title
     * afterwards.
     */
    override val initialState: () -> ToolbarItemState = {
        ToolbarItemState(title = formatCountDownText(getShortVideoContext().countDown))
    }

    override fun onEnter(toolbarView: ToolbarView, state: ToolbarItemState) {
        super.onEnter(toolbarView, state)
        BeautyEventLogger.logEvent("click_timer_entrance")
        CountdownLogger.logCountdown(getShortVideoContext())
        countDownApi.setBackEnabled(true)
    }

}
