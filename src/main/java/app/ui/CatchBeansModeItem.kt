/*
 * Describes the catch-beans entry for the mode chooser. It decides visibility and blocking from
 * the live count of linked users and from a settings flag. It tracks how often it was shown
 * through a persisted counter. It builds the option shown to the user, whose click reports the
 * catch-beans type back through onSelected. Visibility and blocking are read fresh on each call,
 * so their results follow changes in the linked list.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.ss.android.ugc.tiktok.lite.R

class CatchBeansModeItem(
    val onSelected: (MatchType) -> Unit,
    private val available: Boolean,
    private val hidden: Boolean
) : MatchEntryState {
    override fun matchType(): MatchType {
        return MatchType.MATCH_TYPE_CATCH_BEANS
    }

    override fun shouldShow(): Boolean {
        // Counts linked users on every call rather than caching, so a join or leave between calls
        // changes the answer; for example, two linked users with the flag on and the item
        // available and not hidden gives true.
        val players = ServiceLocator.getMultiHostService().getLinkedUsers(true).size
        return available && LiveMatchBeansSettings.isAnchorEnabled && players == 2 && !hidden
    }

    override fun isBlocked(): Boolean {
        val players = ServiceLocator.getMultiHostService().getLinkedUsers(true).size
        // With exactly three linked users and the flag on this reports blocked, even though
        // shouldShow would already be false for that count.
        return LiveMatchBeansSettings.isAnchorEnabled && players == 3
    }

    // True while the mode has been shown fewer than three times
    override fun hasReachedLimit(): Boolean {
        return MatchLocalSettings.catchBeanCount.get() < 3
    }

    override fun recordShown() {
        // Reads then writes the persisted count in two steps, so each call raises it by one;
        // hasReachedLimit compares this same value against three.
        val counter = MatchLocalSettings.catchBeanCount
        counter.set(counter.get() + 1)
    }

    override fun buildOption(): MatchModeOptionItem {
        // The simplified plaza panel setting picks which description string is shown, while the
        // title, icon and entry text stay the same.
        val description = if (LivePlazaPanelSimplifiedInfo.isEnable) {
            DisplayUtils.getString(R.string.uu0)
        } else {
            DisplayUtils.getString(R.string.uq1)
        }
        return MatchModeOptionItem(
            title = DisplayUtils.getString(R.string.upl),
            description = description,
            iconAssets = "ttlive_icon_competition_choose_mode_catch_beans.png",
            shortestEntryText = DisplayUtils.getString(R.string.vt1),
            matchType = MatchType.MATCH_TYPE_CATCH_BEANS,
            onClick = {
                onSelected(matchType())
            }
        )
    }
}
