/*
 * Holds a notice about one user: an id plus three flags, with equals, hashCode and toString over
 * all four fields. The three-argument constructor takes its arguments in a different order and
 * defaults isViewerSuggestion to false.
 */
package app.ui;

public final class LivingNoticeData {

	/**
	 * Mutable like isImageExists; changing either changes equals and hashCode, so don't change it
	 * while the object sits in a hashed collection.
	 */
	public long userId;

	public final boolean isFollowedByRival;

	public boolean isImageExists;

	public final boolean isViewerSuggestion;

	public LivingNoticeData(long userId, boolean isFollowedByRival, boolean isImageExists, boolean isViewerSuggestion) {
		this.userId = userId;
		this.isFollowedByRival = isFollowedByRival;
		this.isImageExists = isImageExists;
		this.isViewerSuggestion = isViewerSuggestion;
	}

	/**
	 * The boolean comes before the id here: (true, 42L, false) gives userId 42, isFollowedByRival
	 * true, isImageExists false and isViewerSuggestion false.
	 */
	public LivingNoticeData(boolean isFollowedByRival, long userId, boolean isImageExists) {
		this(userId, isFollowedByRival, isImageExists, false);
	}

	@Override
	public final String toString() {
		return "LivingNoticeData(userId=" + this.userId + ", isFollowedByRival=" + this.isFollowedByRival + ", isImageExists=" + this.isImageExists + ", isViewerSuggestion=" + this.isViewerSuggestion + ')';
	}

	@Override
	public final boolean equals(Object obj) {
		// The same reference returns true at once; otherwise the type and all four fields must
		// match.
		if (this != obj) {
			if (!(obj instanceof LivingNoticeData)) {
				return false;
			}
			LivingNoticeData livingNoticeData = (LivingNoticeData) obj;
			if (this.userId != livingNoticeData.userId) {
				return false;
			}
			if (this.isFollowedByRival != livingNoticeData.isFollowedByRival) {
				return false;
			}
			if (this.isImageExists != livingNoticeData.isImageExists) {
				return false;
			}
			if (this.isViewerSuggestion != livingNoticeData.isViewerSuggestion) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds each field's hash into a running value multiplied by 31, in declaration order.
		return (((((ViewUtils5.hashLong(this.userId) * 31) + ViewUtils5.hashBoolean(this.isFollowedByRival)) * 31) + ViewUtils5.hashBoolean(this.isImageExists)) * 31) + ViewUtils5.hashBoolean(this.isViewerSuggestion);
	}
}
