/*
 * Immutable holder of five int color values. Two instances are equal exactly when all five fields
 * match, and hashCode folds the same five fields, so it stays consistent with equals for use as a
 * map key or in sets. toString builds its text through StringBuilderUtils.
 */
package app.ui;

public final class BubbleContentColors {
    public final int color20;
    public final int color50;
    public final int color65;
    public final int color100;
    public final int waveformBackgroundColor;

    public BubbleContentColors(int color20, int color50, int color65, int color100, int waveformBackgroundColor) {
        this.color20 = color20;
        this.color50 = color50;
        this.color65 = color65;
        this.color100 = color100;
        this.waveformBackgroundColor = waveformBackgroundColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BubbleContentColors)) {
            return false;
        }
        BubbleContentColors colors = (BubbleContentColors) object;
        if (this.color20 != colors.color20 || this.color50 != colors.color50 || this.color65 != colors.color65 || this.color100 != colors.color100 || this.waveformBackgroundColor != colors.waveformBackgroundColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field, wrapping silently on int overflow.
        // For example, all fields 1 gives 32, 993, 30784 and finally 954305.
        return (((((((this.color20 * 31) + this.color50) * 31) + this.color65) * 31) + this.color100) * 31) + this.waveformBackgroundColor;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BubbleContentColors(color20=").append(this.color20).append(", color50=").append(this.color50).append(", color65=").append(this.color65).append(", color100=").append(this.color100).append(", waveformBackgroundColor=").append(this.waveformBackgroundColor).append(')'));
    }
}
