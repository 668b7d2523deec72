/*
 * An immutable TabletAdaptionOperator result holding a crop ratio and whether cropping was
 * applied. Getters expose both fields, and copy builds a fresh instance. Equality compares the
 * ratio with Float.compare and the flag with ==, and hashCode combines the same two values, so
 * equal objects hash alike.
 */
package app.ui;

public final class TabletAdaptionResultOperator implements TabletAdaptionOperator {
    public static final int $stable = 0;
    public final float cropRatio;
    public final boolean cropped;

    public final float getCropRatio() {
        return this.cropRatio;
    }

    public final boolean getCropped() {
        return this.cropped;
    }

    @Override
    public int hashCode() {
        // The ratio's float bits are multiplied by 31 and the flag's hash is added.
        return (Float.floatToIntBits(this.cropRatio) * 31) + ViewUtils5.hashBoolean(this.cropped);
    }

    public TabletAdaptionResultOperator(float cropRatio, boolean cropped) {
        this.cropRatio = cropRatio;
        this.cropped = cropped;
    }

    /**
     * Builds the new instance from the two arguments alone and reads nothing from this object.
     */
    public final TabletAdaptionResultOperator copy(float cropRatio2, boolean cropped2) {
        return new TabletAdaptionResultOperator(cropRatio2, cropped2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabletAdaptionResultOperator)) {
            return false;
        }
        TabletAdaptionResultOperator other = (TabletAdaptionResultOperator) o;
        if (Float.compare(this.cropRatio, other.cropRatio) != 0) {
            return false;
        }
        return this.cropped == other.cropped;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("TabletAdaptionResultOperator(cropRatio=").append(this.cropRatio).append(", cropped=").append(this.cropped).append(')'));
    }
}
