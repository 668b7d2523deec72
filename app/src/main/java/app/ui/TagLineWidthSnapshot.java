/*
 * Immutable pair of two int widths compared by value. equals accepts only another
 * TagLineWidthSnapshot, so a TagLineWidthData holding the same widths is never equal to it; the
 * no-argument constructor gives the zero pair.
 */
package app.ui;

/**
 * Tag line widths: tag1 width and tag line width.
 */
public final class TagLineWidthSnapshot {

    public final int tag1Width;
    public final int tagLineWidth;

    public TagLineWidthSnapshot() {
        this(0, 0);
    }

    public TagLineWidthSnapshot(int tag1Width, int tagLineWidth) {
        this.tag1Width = tag1Width;
        this.tagLineWidth = tagLineWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagLineWidthSnapshot)) {
            return false;
        }
        TagLineWidthSnapshot r = (TagLineWidthSnapshot) other;
        if (this.tag1Width != r.tag1Width) {
            return false;
        }
        return this.tagLineWidth == r.tagLineWidth;
    }

    @Override
    public final int hashCode() {
        // Different pairs can collide, for example (1, 0) and (0, 31) both hash to 31. In that
        // case equals still tells them apart by comparing each field.
        return (this.tag1Width * 31) + this.tagLineWidth;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("PoiAnchorTagLineWidthData(tag1Width=").append(this.tag1Width).append(", tagLineWidth=").append(this.tagLineWidth).append(')'));
    }
}
