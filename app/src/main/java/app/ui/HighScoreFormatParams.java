/*
 * Immutable value pairing a formatting on/off flag with a score threshold. Equality, hashing and
 * the text form are all derived from these two fields only, so two instances with the same flag
 * and threshold count as equal, for example as map keys.
 */
package app.ui;

public final class HighScoreFormatParams {
	public final boolean formattingEnabled;
	public final long scoreThreshold;

	public HighScoreFormatParams(boolean useFormatting, long formatThreshold) {
		this.formattingEnabled = useFormatting;
		this.scoreThreshold = formatThreshold;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof HighScoreFormatParams)) return false;
		HighScoreFormatParams other = (HighScoreFormatParams) obj;
		if (formattingEnabled != other.formattingEnabled) return false;
		if (scoreThreshold != other.scoreThreshold) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Combines the two field hashes with the usual multiplier of 31, in the same field order
		// that equals compares them.
		int result = ViewUtils2.hashBoolean(formattingEnabled);
		result = result * 31 + ViewUtils2.hashLong(scoreThreshold);
		return result;
	}

	@Override
	public final String toString() {
		return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("HighScoreFormatParams(formattingEnabled=").append(formattingEnabled).append(", scoreThreshold=").append(scoreThreshold).append(')'));
	}
}
