/*
 * Immutable value holding the settings for reshaping a bitmap: target width and height, padding
 * color, and flags for centering and for keeping the aspect ratio. Equality, hash and string form
 * are all built from these five fields, so two instances with the same values act as the same map
 * key.
 */
package app.ui;

public final class BitmapReshapesOption {
    public final boolean centerAlign;
    public final boolean maintainAspectRatio;
    public final int paddingColor;
    public final int targetHeight;
    public final int targetWidth;

    public BitmapReshapesOption(int targetWidth, int targetHeight, int paddingColor, boolean centerAlign, boolean maintainAspectRatio) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.paddingColor = paddingColor;
        this.centerAlign = centerAlign;
        this.maintainAspectRatio = maintainAspectRatio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapReshapesOption)) {
            return false;
        }
        BitmapReshapesOption that = (BitmapReshapesOption) other;
        if (this.targetWidth != that.targetWidth) {
            return false;
        }
        if (this.targetHeight != that.targetHeight) {
            return false;
        }
        if (this.paddingColor != that.paddingColor) {
            return false;
        }
        // Both flags must match: once centerAlign is equal, the result is simply whether
        // maintainAspectRatio is equal too.
        if (this.centerAlign == that.centerAlign) {
            return this.maintainAspectRatio == that.maintainAspectRatio;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31 in constructor order, passing the two booleans
        // through ViewUtils5.hashBoolean, so equal options always hash alike.
        return (((((((this.targetWidth * 31) + this.targetHeight) * 31) + this.paddingColor) * 31) + ViewUtils5.hashBoolean(this.centerAlign)) * 31) + ViewUtils5.hashBoolean(this.maintainAspectRatio);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BitmapReshapesOption(targetWidth=").append(this.targetWidth).append(", targetHeight=").append(this.targetHeight).append(", paddingColor=").append(this.paddingColor).append(", centerAlign=").append(this.centerAlign).append(", maintainAspectRatio=").append(this.maintainAspectRatio).append(')'));
    }
}
