/*
 * Immutable pair of boolean flags, one for an image change and one for a reason change, compared
 * field by field.
 */
package app.ui;

public final class RecomReasonDiffStatus {

    public final boolean isImgChange;
    public final boolean isReasonChange;

    public RecomReasonDiffStatus(boolean isImgChange, boolean isReasonChange) {
        this.isImgChange = isImgChange;
        this.isReasonChange = isReasonChange;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecomReasonDiffStatus)) {
            return false;
        }
        RecomReasonDiffStatus recomReasonDiffStatus = (RecomReasonDiffStatus) obj;
        // Equal only when both flags match, which gives four distinct values: neither, image only,
        // reason only and both.
        return this.isImgChange == recomReasonDiffStatus.isImgChange && this.isReasonChange == recomReasonDiffStatus.isReasonChange;
    }

    public int hashCode() {
        // Weights the image flag's hash by 31 and adds the reason flag's hash, so the order of the
        // fields affects the result.
        return (HashUtils.hashBoolean(this.isImgChange) * 31) + HashUtils.hashBoolean(this.isReasonChange);
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("RecomReasonItemDiffStatus(isImgChange=").append(this.isImgChange).append(", isReasonChange=").append(this.isReasonChange).append(')'));
    }
}
