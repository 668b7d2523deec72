/*
 * Immutable value holding ten int widths for a Poi anchor title line, including a CTA area width.
 * Instances come from the positional constructor or from copyWith, which rebuilds one from an
 * existing instance under a bit mask. equals and hashCode compare and mix all ten fields in
 * constructor order, and toString prints them in the same order.
 */
package app.ui;

public final class PoiAnchorTitleLineWidthsWithCta {
    public final int ctaAreaWidth;
    public final int downArrowWidth;
    public final int downArrowWidthWithMargin;
    public final int dividerWidthWithMargin;
    public final int suffixWidth;
    public final int suffixWidthWithMargin;
    public final int titleProductCountWidth;
    public final int titleProductCountWidthWithMargin;
    public final int titleWidth;
    public final int titleWidthWithMargin;

    /**
     * All ten fields become 0.
     */
    public PoiAnchorTitleLineWidthsWithCta() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Parameters are positional ints stored without checks. Their order defines the bit each field
     * has in copyWith's mask and the order used by equals, hashCode and toString.
     */
    public PoiAnchorTitleLineWidthsWithCta(int titleWidth, int titleWidthWithMargin, int suffixWidth, int suffixWidthWithMargin, int dividerWidthWithMargin, int downArrowWidth, int downArrowWidthWithMargin, int titleProductCountWidth, int titleProductCountWidthWithMargin, int ctaAreaWidth) {
        this.titleWidth = titleWidth;
        this.titleWidthWithMargin = titleWidthWithMargin;
        this.suffixWidth = suffixWidth;
        this.suffixWidthWithMargin = suffixWidthWithMargin;
        this.dividerWidthWithMargin = dividerWidthWithMargin;
        this.downArrowWidth = downArrowWidth;
        this.downArrowWidthWithMargin = downArrowWidthWithMargin;
        this.titleProductCountWidth = titleProductCountWidth;
        this.titleProductCountWidthWithMargin = titleProductCountWidthWithMargin;
        this.ctaAreaWidth = ctaAreaWidth;
    }

    /**
     * A set mask bit keeps the source field; a clear bit takes the new value. Only the first four
     * fields (bits 1, 2, 4, 8) have arguments; for bits 16 through 512 a clear bit yields 0, not a
     * copy. Example: mask 1022 (every bit but 1) with i = 7 copies everything except titleWidth,
     * which becomes 7. Mask 0 keeps only the four arguments and zeroes the rest. The source must
     * be non-null whenever any bit is set.
     */
    public static PoiAnchorTitleLineWidthsWithCta copyWith(PoiAnchorTitleLineWidthsWithCta poiAnchorTitleLineWidthData, int i, int i2, int i3, int i4, int mask) {
        int i6 = (mask & 1) != 0 ? poiAnchorTitleLineWidthData.titleWidth : i;
        int i7 = (mask & 2) != 0 ? poiAnchorTitleLineWidthData.titleWidthWithMargin : i2;
        int i8 = (mask & 4) != 0 ? poiAnchorTitleLineWidthData.suffixWidth : i3;
        int i9 = (mask & 8) != 0 ? poiAnchorTitleLineWidthData.suffixWidthWithMargin : i4;
        return new PoiAnchorTitleLineWidthsWithCta(i6, i7, i8, i9, (mask & 16) != 0 ? poiAnchorTitleLineWidthData.dividerWidthWithMargin : 0, (mask & 32) != 0 ? poiAnchorTitleLineWidthData.downArrowWidth : 0, (mask & 64) != 0 ? poiAnchorTitleLineWidthData.downArrowWidthWithMargin : 0, (mask & 128) != 0 ? poiAnchorTitleLineWidthData.titleProductCountWidth : 0, (mask & 256) != 0 ? poiAnchorTitleLineWidthData.titleProductCountWidthWithMargin : 0, (mask & 512) != 0 ? poiAnchorTitleLineWidthData.ctaAreaWidth : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types; the class is final, so equality stays
        // symmetric.
        if (!(obj instanceof PoiAnchorTitleLineWidthsWithCta)) {
            return false;
        }
        PoiAnchorTitleLineWidthsWithCta poiAnchorTitleLineWidthData = (PoiAnchorTitleLineWidthsWithCta) obj;
        // The first differing field returns false; equality means all ten ints match.
        if (this.titleWidth != poiAnchorTitleLineWidthData.titleWidth) {
            return false;
        }
        if (this.titleWidthWithMargin != poiAnchorTitleLineWidthData.titleWidthWithMargin) {
            return false;
        }
        if (this.suffixWidth != poiAnchorTitleLineWidthData.suffixWidth) {
            return false;
        }
        if (this.suffixWidthWithMargin != poiAnchorTitleLineWidthData.suffixWidthWithMargin) {
            return false;
        }
        if (this.dividerWidthWithMargin != poiAnchorTitleLineWidthData.dividerWidthWithMargin) {
            return false;
        }
        if (this.downArrowWidth != poiAnchorTitleLineWidthData.downArrowWidth) {
            return false;
        }
        if (this.downArrowWidthWithMargin != poiAnchorTitleLineWidthData.downArrowWidthWithMargin) {
            return false;
        }
        if (this.titleProductCountWidth != poiAnchorTitleLineWidthData.titleProductCountWidth) {
            return false;
        }
        if (this.titleProductCountWidthWithMargin != poiAnchorTitleLineWidthData.titleProductCountWidthWithMargin) {
            return false;
        }
        return this.ctaAreaWidth == poiAnchorTitleLineWidthData.ctaAreaWidth;
    }

    @Override
    public final int hashCode() {
        // 31-based polynomial over the fields in constructor order, with overflow wrapping.
        // Example: all zero except titleProductCountWidthWithMargin = 1 and ctaAreaWidth = 4 gives
        // 1 * 31 + 4 = 35.
        int i = this.titleWidth;
        int i2 = this.titleWidthWithMargin;
        int i3 = this.suffixWidth;
        int i4 = this.suffixWidthWithMargin;
        int i5 = this.dividerWidthWithMargin;
        int i6 = this.downArrowWidth;
        int i7 = this.downArrowWidthWithMargin;
        int i8 = this.titleProductCountWidth;
        int i9 = this.titleProductCountWidthWithMargin;
        return this.ctaAreaWidth + (((((((((((((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5) * 31) + i6) * 31) + i7) * 31) + i8) * 31) + i9) * 31);
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils and the text is returned through
        // StringBuilderUtils.release. The printed prefix is PoiAnchorTitleLineWidthData, followed
        // by every field in constructor order.
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("PoiAnchorTitleLineWidthData(titleWidth=");
        newStringBuilder.append(this.titleWidth);
        newStringBuilder.append(", titleWidthWithMargin=");
        newStringBuilder.append(this.titleWidthWithMargin);
        newStringBuilder.append(", suffixWidth=");
        newStringBuilder.append(this.suffixWidth);
        newStringBuilder.append(", suffixWidthWithMargin=");
        newStringBuilder.append(this.suffixWidthWithMargin);
        newStringBuilder.append(", dividerWidthWithMargin=");
        newStringBuilder.append(this.dividerWidthWithMargin);
        newStringBuilder.append(", downArrowWidth=");
        newStringBuilder.append(this.downArrowWidth);
        newStringBuilder.append(", downArrowWidthWithMargin=");
        newStringBuilder.append(this.downArrowWidthWithMargin);
        newStringBuilder.append(", titleProductCountWidth=");
        newStringBuilder.append(this.titleProductCountWidth);
        newStringBuilder.append(", titleProductCountWidthWithMargin=");
        newStringBuilder.append(this.titleProductCountWidthWithMargin);
        newStringBuilder.append(", ctaAreaWidth=");
        newStringBuilder.append(this.ctaAreaWidth);
        newStringBuilder.append(')');
        return StringBuilderUtils.release(newStringBuilder);
    }
}
