/*
 * Immutable holder of nine int color values for waveform, text, icon, divider, empty-state and
 * spinner drawing. equals compares all nine fields in declaration order. hashCode folds the same
 * nine fields, so equal instances always hash alike. toString lists every field by name through
 * StringBuilderUtils.
 */
package app.ui;

public final class ColorConfig3 {
    public final int waveColor;
    public final int waveBackgroundColor;
    public final int textColor;
    public final int iconColor;
    public final int iconBackgroundColor;
    public final int dividerColor;
    public final int noContentTextColor;
    public final int newSpinnerBackgroundColor;
    public final int newSpinnerForegroundColor;

    public ColorConfig3(int waveColor, int waveBackgroundColor, int textColor, int iconColor, int iconBackgroundColor, int dividerColor, int noContentTextColor, int newSpinnerBackgroundColor, int newSpinnerForegroundColor) {
        this.waveColor = waveColor;
        this.waveBackgroundColor = waveBackgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.iconBackgroundColor = iconBackgroundColor;
        this.dividerColor = dividerColor;
        this.noContentTextColor = noContentTextColor;
        this.newSpinnerBackgroundColor = newSpinnerBackgroundColor;
        this.newSpinnerForegroundColor = newSpinnerForegroundColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorConfig3)) {
            return false;
        }
        ColorConfig3 colors = (ColorConfig3) object;
        // All nine fields must match; there is no tolerance or partial comparison, and a null
        // argument fails the instanceof test and returns false.
        if (this.waveColor != colors.waveColor || this.waveBackgroundColor != colors.waveBackgroundColor || this.textColor != colors.textColor || this.iconColor != colors.iconColor || this.iconBackgroundColor != colors.iconBackgroundColor || this.dividerColor != colors.dividerColor || this.noContentTextColor != colors.noContentTextColor || this.newSpinnerBackgroundColor != colors.newSpinnerBackgroundColor || this.newSpinnerForegroundColor != colors.newSpinnerForegroundColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded left to right, each step multiplying by 31 and adding the next field,
        // with int overflow wrapping silently. If only newSpinnerBackgroundColor is 1 and the rest
        // are 0, the result is 31. If only newSpinnerForegroundColor is 5, the result is 5.
        return (((((((((((((((this.waveColor * 31) + this.waveBackgroundColor) * 31) + this.textColor) * 31) + this.iconColor) * 31) + this.iconBackgroundColor) * 31) + this.dividerColor) * 31) + this.noContentTextColor) * 31) + this.newSpinnerBackgroundColor) * 31) + this.newSpinnerForegroundColor;
    }

    @Override
    public final String toString() {
        // The printed text starts with ColorConfig( rather than the class name, so search logs for
        // that prefix.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ColorConfig(waveColor=").append(this.waveColor).append(", waveBackgroundColor=").append(this.waveBackgroundColor).append(", textColor=").append(this.textColor).append(", iconColor=").append(this.iconColor).append(", iconBackgroundColor=").append(this.iconBackgroundColor).append(", dividerColor=").append(this.dividerColor).append(", noContentTextColor=").append(this.noContentTextColor).append(", newSpinnerBackgroundColor=").append(this.newSpinnerBackgroundColor).append(", newSpinnerForegroundColor=").append(this.newSpinnerForegroundColor).append(')'));
    }
}
