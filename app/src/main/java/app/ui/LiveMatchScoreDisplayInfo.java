/*
 * Immutable result of the score calculation. It holds the score to show, a rank-or-duration value,
 * and whether the plus view and the wind effect appear. All four fields take part in equals,
 * hashCode and toString, so two results that differ in one flag alone are unequal.
 */
package app.ui;

public final class LiveMatchScoreDisplayInfo {
	public final long score;
	/**
	 * Holds whatever LiveMatchScoreCalculator passes: the boost rank while boosting, and the item
	 * duration otherwise.
	 */
	public final long rank;
	public final boolean showsPlusXView;
	public final boolean showsWindEffect;

	/**
	 * The parameter names differ from the fields: showPlusView is stored as showsPlusXView and
	 * showAnimation as showsWindEffect.
	 */
	public LiveMatchScoreDisplayInfo(long score, long rank, boolean showPlusView, boolean showAnimation) {
		this.score = score;
		this.rank = rank;
		this.showsPlusXView = showPlusView;
		this.showsWindEffect = showAnimation;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof LiveMatchScoreDisplayInfo)) return false;
		LiveMatchScoreDisplayInfo other = (LiveMatchScoreDisplayInfo) obj;
		if (score != other.score) return false;
		if (rank != other.rank) return false;
		if (showsPlusXView != other.showsPlusXView) return false;
		if (showsWindEffect != other.showsWindEffect) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int result = ViewUtils2.hashLong(score);
		result = result * 31 + ViewUtils2.hashLong(rank);
		result = result * 31 + ViewUtils2.hashBoolean(showsPlusXView);
		result = result * 31 + ViewUtils2.hashBoolean(showsWindEffect);
		return result;
	}

	@Override
	public final String toString() {
		return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("LiveMatchScoreDisplayInfo(score=").append(score).append(", rank=").append(rank).append(", showsPlusXView=").append(showsPlusXView).append(", showsWindEffect=").append(showsWindEffect).append(')'));
	}
}
