/*
 * Immutable pair of two int widths with value equality. equals compares both fields, and hashCode
 * combines them in the same order, so equal pairs always share a hash; the no-argument constructor
 * gives the zero pair.
 */
package app.ui;

/**
 * PoiAnchorTagLineWidthData: tag1 width and tag line width.
 */
public final class TagLineWidthData {

    public final int tag1Width;
    public final int tagLineWidth;

    public TagLineWidthData() {
        this(0, 0);
    }

    public TagLineWidthData(int tag1Width, int tagLineWidth) {
        this.tag1Width = tag1Width;
        this.tagLineWidth = tagLineWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagLineWidthData)) {
            return false;
        }
        TagLineWidthData data = (TagLineWidthData) other;
        if (this.tag1Width != data.tag1Width) {
            return false;
        }
        return this.tagLineWidth == data.tagLineWidth;
    }

    @Override
    public final int hashCode() {
        // The multiply-by-31 mix makes field order matter: (2, 5) hashes to 67 while (5, 2) hashes
        // to 157. Large widths wrap in int arithmetic without error.
        return (this.tag1Width * 31) + this.tagLineWidth;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("PoiAnchorTagLineWidthData(tag1Width=").append(this.tag1Width).append(", tagLineWidth=").append(this.tagLineWidth).append(')'));
    }
}
