/*
 * Immutable size settings for a row of overlapping avatars: radius, border and overlap offset as
 * float values, plus whether an online dot shows. Equality and hashing compare all four fields.
 */
package app.ui;

public final class FlowLayoutConfig {
    public final float border;
    public final boolean hasDot;
    public final float offset;
    public final float radius;

    /**
     * Passes flags 15, so every bit is set and all four fields take their defaults: radius 12,
     * border 1, offset 3 and no dot. The other arguments are ignored.
     */
    public FlowLayoutConfig() {
        this(false, 0.0f, 0.0f, 0.0f, 15);
    }

    /**
     * Each bit of flags replaces one argument with a default: bit 1 sets radius 12, bit 2 sets
     * border 1, bit 4 sets offset 3, and bit 8 forces hasDot false. For example, flags 6 keeps the
     * given radius and hasDot but uses border 1 and offset 3.
     */
    public FlowLayoutConfig(boolean hasDot, float radius, float border, float offset, int flags) {
        this.radius = (flags & 1) != 0 ? 12.0f : radius;
        this.border = (flags & 2) != 0 ? 1.0f : border;
        this.offset = (flags & 4) != 0 ? 3.0f : offset;
        this.hasDot = (flags & 8) != 0 ? false : hasDot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlowLayoutConfig)) {
            return false;
        }
        FlowLayoutConfig flowLayoutConfig = (FlowLayoutConfig) other;
        if (Float.compare(this.radius, flowLayoutConfig.radius) != 0 || Float.compare(this.border, flowLayoutConfig.border) != 0 || Float.compare(this.offset, flowLayoutConfig.offset) != 0 || this.hasDot != flowLayoutConfig.hasDot) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 over their float bit patterns, so values that are
        // equal under Float.compare hash alike.
        return ViewUtils2.hashBoolean(this.hasDot) + ((Float.floatToIntBits(this.offset) + ((Float.floatToIntBits(this.border) + (Float.floatToIntBits(this.radius) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("AvatarLayoutParam(radius=").append(this.radius).append(", border=").append(this.border).append(", offset=").append(this.offset).append(", hasDot=").append(this.hasDot).append(')'));
    }
}
