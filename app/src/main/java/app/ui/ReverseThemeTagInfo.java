/*
 * Immutable pair of an integer tag id and a double score, compared, hashed and printed by both
 * values.
 */
package app.ui;

public final class ReverseThemeTagInfo {

    public final int tagId;
    public final double score;

    public ReverseThemeTagInfo(int tagId, double score) {
        this.tagId = tagId;
        this.score = score;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReverseThemeTagInfo)) {
            return false;
        }
        final ReverseThemeTagInfo reverseThemeTagInfo = (ReverseThemeTagInfo) obj;
        // Tag ids must match first. Scores then go through Double.compare, so NaN equals NaN and
        // 0.0 differs from -0.0.
        return this.tagId != reverseThemeTagInfo.tagId
                ? false
                : Double.compare(this.score, reverseThemeTagInfo.score) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is tagId * 31 plus the score hash, covering both fields that equals checks; tag
        // 2 contributes 62.
        return this.tagId * 31 + ViewUtils2.hashDouble(this.score);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("ReverseThemeTagInfo(tagId=");
        stringBuilder.append(this.tagId);
        stringBuilder.append(", score=");
        stringBuilder.append(this.score);
        stringBuilder.append(')');
        return StringBuilderUtils.buildString(stringBuilder);
    }
}
