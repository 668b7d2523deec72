/*
 * ScoreRating subtype that carries one float score and is compared by that value.
 */
package app.ui;

public final class FiveStarOnly extends ScoreRating {
    public final float score;

    public FiveStarOnly(float score) {
        this.score = score;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FiveStarOnly)) return false;
        FiveStarOnly that = (FiveStarOnly) other;
        // Float.compare makes one NaN score equal another and keeps 0.0f apart from -0.0f;
        // hashCode uses the matching floatToIntBits, so equal objects hash alike.
        return Float.compare(this.score, that.score) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.score);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("FiveStarOnly(score=");
        sb.append(this.score);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
