/*
 * Painter that fills the whole draw area with one color, using the alpha and color filter last set
 * through applyAlpha and applyColorFilter. Both setters always return true. Alpha starts at 1.
 */
package app.ui;

public final class ColorPainter extends GearPainter {
    public float alpha;
    public ColorFilter2 colorFilter;
    public final long color;
    public final long intrinsicSize;

    public ColorPainter(long color) {
        this.color = color;
        this.alpha = 1.0f;
        // packed NaN width and height: no intrinsic size
        this.intrinsicSize = 9205357640488583168L;
    }

    @Override
    public final long getIntrinsicSize() {
        return this.intrinsicSize;
    }

    @Override
    public final void onDraw(DrawScope2 drawScope2) {
        DrawRoutines.drawColor$default(drawScope2, this.color, 0L, 0L, this.alpha, null, this.colorFilter, 86);
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter2 colorFilter2) {
        this.colorFilter = colorFilter2;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPainter)) {
            return false;
        }
        // Alpha and colorFilter are left out of equality, which matches hashCode hashing color
        // alone, so painters that differ only in those fields are equal.
        if (!ColorValue.isEqual(this.color, ((ColorPainter) obj).color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ColorValue.hash(this.color);
    }

    @Override
    public final String toString() {
        // The builder is taken from StringBuilderPool and handed back through release, which
        // returns the built string.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("ColorPainter(color=").append(ColorValue.colorToString(this.color)).append(')'));
    }
}
