/*
 * Immutable alpha, width and color triple with value-based equality. It is built either directly
 * or through a bitmask constructor that replaces chosen arguments with defaults.
 */
package app.ui;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class ContentSwitchAnimConfig {

    public final float alpha;

    public final int width;

    public final int color;

    @Override
    public final int hashCode() {
        // Folds the alpha bit pattern, the width and the color with multiplier 31, using the same
        // fields equals compares.
        return (((Float.floatToIntBits(this.alpha) * 31) + this.width) * 31) + this.color;
    }

    /**
     * Mask 7 sets all three bits, so the width of 0 is overridden anyway and the result is alpha
     * 1.0, width 0 and the parsed default color.
     */
    public ContentSwitchAnimConfig() {
        this(0, 7);
    }

    // Each set bit of mask selects the default value of one argument.
    public ContentSwitchAnimConfig(int width, int mask) {
        // Bit 1 picks alpha 1.0 over 0.0, bit 2 forces width 0 over the given width, and bit 4
        // picks the parsed color over 0. For example, width 40 with mask 1 gives (1.0, 40, 0).
        this((mask & 1) != 0 ? 1.0f : 0.0f,
                (mask & 2) != 0 ? 0 : width,
                        (mask & 4) != 0 ? ColorProtector.parseColor("#000000") : 0);
    }

    public ContentSwitchAnimConfig(float alpha, int width, int color) {
        this.alpha = alpha;
        this.width = width;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentSwitchAnimConfig)) {
            return false;
        }
        ContentSwitchAnimConfig that = (ContentSwitchAnimConfig) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits values hashed above.
        if (Float.compare(this.alpha, that.alpha) != 0) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        if (this.color != that.color) {
            return false;
        }

        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ContentSwitchAnimConfig(alpha=");
        sb.append(this.alpha);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }


}
