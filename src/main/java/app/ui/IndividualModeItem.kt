/*
 * Describes the solo entry for the mode chooser. Its match type is 1V1 when exactly two users are
 * linked and individual otherwise. Visibility depends on the availability flag and the show and
 * hide flags, and a persisted counter records how often it was shown.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class IndividualModeItem(
    private val available: Boolean,
    private val alwaysShown: Boolean,
    private val hidden: Boolean,
    val onSelected: (MatchType) -> Unit
) : MatchEntryState {
    override fun matchType(): MatchType {
        val players = ServiceLocator.getMultiHostService().getLinkedUsers(true).size
        // Evaluated on each call, so the type given to onSelected at click time can differ from
        // the one stored in the option if the linked count changed in between.
        return if (players == 2) MatchType.MATCH_TYPE_1V1 else MatchType.MATCH_TYPE_INDIVIDUAL
    }

    override fun shouldShow(): Boolean {
        // alwaysShown overrides hidden, but nothing is shown while available is false.
        return available && (alwaysShown || !hidden)
    }

    override fun isBlocked(): Boolean {
        return available
    }

    // True while the mode has been shown fewer than three times
    override fun hasReachedLimit(): Boolean {
        return CapsuleCounter.individualCount.get() < 3
    }

    override fun recordShown() {
        val counter = CapsuleCounter.individualCount
        // Each call raises the persisted count by one; hasReachedLimit compares it with three.
        counter.set(counter.get() + 1)
    }

    override fun buildOption(): MatchModeOptionItem {
        return MatchModeOptionItem(
            title = DisplayUtils.getString(R.string.vt2),
            description = DisplayUtils.getString(R.string.uur),
            iconAssets = "ttlive_icon_competition_choose_mode_solo.png",
            shortestEntryText = DisplayUtils.getString(R.string.vt1),
            matchType = matchType(),
            onClick = {
                onSelected(matchType())
            }
        )
    }
}
