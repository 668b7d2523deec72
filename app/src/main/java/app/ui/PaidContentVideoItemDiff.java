/*
 * Immutable record of four boolean flags, and equality and hashing depend on all four. The no-arg
 * form sets every flag to false. Because every field is boolean, two diffs are equal exactly when
 * all four flags match, which allows at most sixteen distinct values.
 */
package app.ui;

public final class PaidContentVideoItemDiff {
    public final boolean isItemChanged;
    public final boolean isSelfCreatorChanged;
    public final boolean hasPurchasedVideo;
    public final boolean hasPurchasedSeries;

    /**
     * Every flag is false in this default.
     */
    public PaidContentVideoItemDiff() {
        this(false, false, false, false);
    }

    public PaidContentVideoItemDiff(boolean isItemChanged, boolean isSelfCreatorChanged,
                                    boolean hasPurchasedVideo, boolean hasPurchasedSeries) {
        this.isItemChanged = isItemChanged;
        this.isSelfCreatorChanged = isSelfCreatorChanged;
        this.hasPurchasedVideo = hasPurchasedVideo;
        this.hasPurchasedSeries = hasPurchasedSeries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PaidContentVideoItemDiff)) return false;
        PaidContentVideoItemDiff other = (PaidContentVideoItemDiff) obj;
        // Flags are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (this.isItemChanged != other.isItemChanged) return false;
        if (this.isSelfCreatorChanged != other.isSelfCreatorChanged) return false;
        if (this.hasPurchasedVideo != other.hasPurchasedVideo) return false;
        return this.hasPurchasedSeries == other.hasPurchasedSeries;
    }

    @Override
    public final int hashCode() {
        // Each flag's hash is folded in with the factor 31 in the same order equals checks them,
        // so equal diffs always hash alike.
        int result = ViewUtils5.hashBoolean(this.isItemChanged);
        result = result * 31 + ViewUtils5.hashBoolean(this.isSelfCreatorChanged);
        result = result * 31 + ViewUtils5.hashBoolean(this.hasPurchasedVideo);
        result = result * 31 + ViewUtils5.hashBoolean(this.hasPurchasedSeries);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("PaidContentVideoItemDiff(");
        sb.append("isItemChanged=").append(this.isItemChanged);
        sb.append(", isSelfCreatorChanged=").append(this.isSelfCreatorChanged);
        sb.append(", hasPurchasedVideo=").append(this.hasPurchasedVideo);
        sb.append(", hasPurchasedSeries=").append(this.hasPurchasedSeries);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
