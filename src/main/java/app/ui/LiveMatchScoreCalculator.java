/*
 * Turns a score item plus the boost state into display info, choosing between rank and duration
 * and between full and reduced score.
 */
package app.ui;

public final class LiveMatchScoreCalculator {
	public static LiveMatchScoreDisplayInfo createDisplayInfoForItem(MatchScoreItem item, boolean isBoosting, boolean isBoosted, long myTeamId) {
		// Same team means myTeamId equals the item's teamId.
		return createDisplayInfo(item.score, item.plusScore, item.boostRank, item.duration, isBoosting, isBoosted, myTeamId == item.teamId);
	}

	public static LiveMatchScoreDisplayInfo createDisplayInfo(long score, long plusScore, long boostRank, long duration, boolean isBoosting, boolean isBoosted, boolean isSameTeam) {
		// While boosting, the rank replaces the duration and both effects are off.
		if (isBoosting) {
			return new LiveMatchScoreDisplayInfo(score, boostRank, false, false);
		}
		boolean showAnimation = plusScore > 0;
		// Example: with score 100 and plus 20, not boosted, it shows 80 with the plus view and
		// wind on. If boosted on the viewer's own team, it shows 100 with no plus view and wind
		// on.
		return isBoosted && isSameTeam ? new LiveMatchScoreDisplayInfo(score, duration, false, showAnimation) : new LiveMatchScoreDisplayInfo(score - plusScore, duration, plusScore > 0, showAnimation);
	}
}
