/*
 * Immutable holder of a canDelete flag, true by default, with flag-based equals and hashCode. Its
 * instanceof check keeps it unequal to a PoiReviewCellConfig with the same flag.
 */
package app.ui;

public final class PoiReviewCellConfigV2 {

    public final boolean canDelete;

    public PoiReviewCellConfigV2(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public PoiReviewCellConfigV2() {
        this(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiReviewCellConfigV2)) {
            return false;
        }
        return this.canDelete == ((PoiReviewCellConfigV2) obj).canDelete;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.canDelete);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("PoiReviewCellConfig(canDelete=")
                .append(this.canDelete)
                .append(')'));
    }
}
