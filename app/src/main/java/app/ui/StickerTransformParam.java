/*
 * Immutable value holding a sticker's position, scale, rotation, alpha, visibility and two flip
 * flags, with value-based equals, hashCode and toString. A bit mask in the main constructor swaps
 * chosen arguments for neutral defaults, and the no-argument constructor takes every default. Both
 * constructors set flipX and flipY to false.
 */
package app.ui;

public final class StickerTransformParam {
    public final boolean flipX;
    public final boolean flipY;
    public final float posX;
    public final float posY;
    public final float scale;
    public final float rotate;
    public final float alpha;
    public final boolean visible;

    @Override
    public final int hashCode() {
        // Folds posX, posY, scale, rotate, alpha, visible, flipX and flipY in that order with the
        // multiply-by-31 step; floatToIntBits, like Float.compare in equals, treats all NaNs alike
        // and 0.0 and -0.0 as different, so equal objects hash the same.
        return (((((((((((((Float.floatToIntBits(this.posX) * 31) + Float.floatToIntBits(this.posY)) * 31) + Float.floatToIntBits(this.scale)) * 31) + Float.floatToIntBits(this.rotate)) * 31) + Float.floatToIntBits(this.alpha)) * 31) + ViewUtils5.hashBoolean(this.visible)) * 31) + ViewUtils5.hashBoolean(this.flipX)) * 31) + ViewUtils5.hashBoolean(this.flipY);
    }

    // bits of the mask select the default value for the matching parameter
    public StickerTransformParam(float posX2, float posY2, float scale2, float rotate2, float alpha2, boolean visible2, int defaultsMask) {
        // Mask bits map as 1 posX, 2 posY, 4 scale, 8 rotate, 16 alpha, 32 visible, and higher
        // bits are ignored; with mask 20 (4 + 16), scale and alpha become 1.0 and the rest come
        // from the arguments.
        this.posX = (defaultsMask & 1) != 0 ? 0.0f : posX2;
        this.posY = (defaultsMask & 2) != 0 ? 0.0f : posY2;
        this.scale = (defaultsMask & 4) != 0 ? 1.0f : scale2;
        this.rotate = (defaultsMask & 8) != 0 ? 0.0f : rotate2;
        this.alpha = (defaultsMask & 16) != 0 ? 1.0f : alpha2;
        // The visibility default is true, so bit 32 makes the sticker visible whatever visible2
        // says.
        visible2 = (defaultsMask & 32) != 0 ? true : visible2;
        this.visible = visible2;
        this.flipX = false;
        this.flipY = false;
    }

    public StickerTransformParam() {
        // Mask 255 sets all six default bits, so every argument here is ignored and the result is
        // position 0,0, scale 1, rotate 0, alpha 1, visible.
        this(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 255);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerTransformParam)) {
            return false;
        }
        StickerTransformParam other = (StickerTransformParam) obj;
        // All eight fields must match, with floats compared through Float.compare rather than ==.
        if (Float.compare(this.posX, other.posX) == 0) {
            if (Float.compare(this.posY, other.posY) == 0) {
                if (Float.compare(this.scale, other.scale) == 0) {
                    if (Float.compare(this.rotate, other.rotate) == 0) {
                        if (Float.compare(this.alpha, other.alpha) == 0) {
                            if (this.visible == other.visible) {
                                if (this.flipX == other.flipX) {
                                    if (this.flipY == other.flipY) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Labels are snake_case keys, not field names; the default instance prints
        // StickerTransformParam(pos_x=0.0, pos_y=0.0, scale=1.0, rotate=0.0, alpha=1.0,
        // visible=true, flip_x=false, flip_y=false).
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("StickerTransformParam");
        builder.append("(");
        builder.append("pos_x");
        builder.append('=');
        builder.append(this.posX);
        builder.append(", ");
        builder.append("pos_y");
        builder.append('=');
        builder.append(this.posY);
        builder.append(", ");
        builder.append("scale");
        builder.append('=');
        builder.append(this.scale);
        builder.append(", ");
        builder.append("rotate");
        builder.append('=');
        builder.append(this.rotate);
        builder.append(", ");
        builder.append("alpha");
        builder.append('=');
        builder.append(this.alpha);
        builder.append(", ");
        builder.append("visible");
        builder.append('=');
        builder.append(this.visible);
        builder.append(", ");
        builder.append("flip_x");
        builder.append('=');
        builder.append(this.flipX);
        builder.append(", ");
        builder.append("flip_y");
        builder.append('=');
        builder.append(this.flipY);
        builder.append(')');
        return StringBuilderUtils.releaseToString(builder);
    }
}
