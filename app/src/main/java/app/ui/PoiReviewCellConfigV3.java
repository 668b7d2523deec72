/*
 * Holder of a canDelete flag that both constructors set to true, so all instances are equal and
 * share one hash; equals, hashCode and toString use that flag.
 */
package app.ui;

public final class PoiReviewCellConfigV3 {

    public final boolean canDelete;

    public PoiReviewCellConfigV3(int i) {
        this.canDelete = true;
    }

    public PoiReviewCellConfigV3() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiReviewCellConfigV3)) {
            return false;
        }
        return this.canDelete == ((PoiReviewCellConfigV3) obj).canDelete;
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
