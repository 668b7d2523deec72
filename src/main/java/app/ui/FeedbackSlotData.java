/*
 * Immutable value for one feedback slot: whether it shows, which feedback flow it belongs to, and
 * its like and dislike flags. Equality and hashing cover all four fields, so a rebuilt instance
 * with the same values compares equal to the old one.
 */
package app.ui;

public final class FeedbackSlotData {
    public final boolean hasDislike;
    public final boolean hasLike;
    public final FeedbackType feedbackType;
    public final boolean show;

    /**
     * Argument order is show, type, hasLike, hasDislike, not the order the fields are declared in.
     */
    public FeedbackSlotData(boolean show, FeedbackType feedbackType, boolean hasLike, boolean hasDislike) {
        this.show = show;
        this.feedbackType = feedbackType;
        this.hasLike = hasLike;
        this.hasDislike = hasDislike;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("FeedbackSlotData(show=");
        sb.append(this.show);
        sb.append(", feedbackType=");
        sb.append(this.feedbackType);
        sb.append(", hasLike=");
        sb.append(this.hasLike);
        sb.append(", hasDislike=");
        sb.append(this.hasDislike);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with multiplier 31 in constructor order; a null feedbackType
        // makes this throw.
        return (((((ViewUtils5.hashBoolean(this.show) * 31) + this.feedbackType.hashCode()) * 31) + ViewUtils5.hashBoolean(this.hasLike)) * 31) + ViewUtils5.hashBoolean(this.hasDislike);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Subclasses are impossible since the class is final, so instanceof is an exact type
        // check.
        if (!(other instanceof FeedbackSlotData)) {
            return false;
        }
        FeedbackSlotData data = (FeedbackSlotData) other;
        if (this.show != data.show) {
            return false;
        }
        // Enum constants are compared by identity.
        if (this.feedbackType != data.feedbackType) {
            return false;
        }
        if (this.hasLike != data.hasLike) {
            return false;
        }
        return this.hasDislike == data.hasDislike;
    }
}
