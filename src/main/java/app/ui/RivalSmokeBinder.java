/*
 * Forwards rival smoke changes to the owner's current score view, and does nothing while that view
 * is null.
 */
package app.ui;

public final class RivalSmokeBinder implements RivalSmokeCallback {
	public final MatchScoreBarComponent owner;

	public RivalSmokeBinder(MatchScoreBarComponent owner) {
		this.owner = owner;
	}

	@Override
	public final void onRivalSmokeChanged(boolean isSmoke) {
		// The view is read on every call, so a replacement view receives later updates.
		MatchScoreView matchScoreView = owner.matchScoreView;
		if (matchScoreView != null) {
			matchScoreView.setRivalSmoke(isSmoke);
		}
	}
}
