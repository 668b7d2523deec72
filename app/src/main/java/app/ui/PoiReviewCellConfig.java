/*
 * Immutable holder of a canDelete flag, true when built with the no-argument constructor, with
 * equals, hashCode and toString based on that flag alone.
 */
package app.ui;

public final class PoiReviewCellConfig {

    public final boolean canDelete;

    public PoiReviewCellConfig(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public PoiReviewCellConfig() {
        this(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiReviewCellConfig)) {
            return false;
        }
        return this.canDelete == ((PoiReviewCellConfig) obj).canDelete;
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
