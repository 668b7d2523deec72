/*
 * Immutable value holding nine int widths for a Poi title line: the same fields as
 * PoiAnchorTitleLineWidthsWithCta without the CTA area width. It is built by the positional
 * constructor or by copyWith under a bit mask. equals, hashCode and toString all follow
 * constructor order.
 */
package app.ui;

public final class PoiOffsetConfig {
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
     * All nine fields become 0.
     */
    public PoiOffsetConfig() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * The short parameter names map, in order, to the Width-suffixed fields; nothing is validated.
     */
    public PoiOffsetConfig(int title, int titleWithMargin, int suffix, int suffixWithMargin, int dividerWithMargin, int downArrow, int downArrowWithMargin, int titleProductCount, int titleProductCountWithMargin) {
        this.titleWidth = title;
        this.titleWidthWithMargin = titleWithMargin;
        this.suffixWidth = suffix;
        this.suffixWidthWithMargin = suffixWithMargin;
        this.dividerWidthWithMargin = dividerWithMargin;
        this.downArrowWidth = downArrow;
        this.downArrowWidthWithMargin = downArrowWithMargin;
        this.titleProductCountWidth = titleProductCount;
        this.titleProductCountWidthWithMargin = titleProductCountWithMargin;
    }

    /**
     * A set mask bit keeps the source field; a clear bit uses the argument. Only title,
     * titleWithMargin, suffix and suffixWithMargin (bits 1 to 8) have arguments; the five later
     * fields (bits 16 to 256) become 0 when their bit is clear. Example: mask 510 with title = 12
     * yields titleWidth 12 and copies the other eight fields.
     */
    public static PoiOffsetConfig copyWith(PoiOffsetConfig poiOffsetConfig, int title, int titleWithMargin, int suffix, int suffixWithMargin, int mask) {
        int titleValue = (mask & 1) != 0 ? poiOffsetConfig.titleWidth : title;
        int titleWithMarginValue = (mask & 2) != 0 ? poiOffsetConfig.titleWidthWithMargin : titleWithMargin;
        int suffixValue = (mask & 4) != 0 ? poiOffsetConfig.suffixWidth : suffix;
        int suffixWithMarginValue = (mask & 8) != 0 ? poiOffsetConfig.suffixWidthWithMargin : suffixWithMargin;
        return new PoiOffsetConfig(titleValue, titleWithMarginValue, suffixValue, suffixWithMarginValue, (mask & 16) != 0 ? poiOffsetConfig.dividerWidthWithMargin : 0, (mask & 32) != 0 ? poiOffsetConfig.downArrowWidth : 0, (mask & 64) != 0 ? poiOffsetConfig.downArrowWidthWithMargin : 0, (mask & 128) != 0 ? poiOffsetConfig.titleProductCountWidth : 0, (mask & 256) != 0 ? poiOffsetConfig.titleProductCountWidthWithMargin : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and foreign types; the final class keeps equality symmetric.
        if (!(obj instanceof PoiOffsetConfig)) {
            return false;
        }
        PoiOffsetConfig poiOffsetConfig = (PoiOffsetConfig) obj;
        // Returns false at the first differing field; equality needs all nine ints to match.
        if (this.titleWidth != poiOffsetConfig.titleWidth) {
            return false;
        }
        if (this.titleWidthWithMargin != poiOffsetConfig.titleWidthWithMargin) {
            return false;
        }
        if (this.suffixWidth != poiOffsetConfig.suffixWidth) {
            return false;
        }
        if (this.suffixWidthWithMargin != poiOffsetConfig.suffixWidthWithMargin) {
            return false;
        }
        if (this.dividerWidthWithMargin != poiOffsetConfig.dividerWidthWithMargin) {
            return false;
        }
        if (this.downArrowWidth != poiOffsetConfig.downArrowWidth) {
            return false;
        }
        if (this.downArrowWidthWithMargin != poiOffsetConfig.downArrowWidthWithMargin) {
            return false;
        }
        if (this.titleProductCountWidth != poiOffsetConfig.titleProductCountWidth) {
            return false;
        }
        return this.titleProductCountWidthWithMargin == poiOffsetConfig.titleProductCountWidthWithMargin;
    }

    @Override
    public final int hashCode() {
        // 31-based polynomial in constructor order, wrapping on overflow. Example: with only
        // titleProductCountWidth = 2 and titleProductCountWidthWithMargin = 3 nonzero, the result
        // is 2 * 31 + 3 = 65.
        int i = this.titleWidth;
        int i2 = this.titleWidthWithMargin;
        int i3 = this.suffixWidth;
        int i4 = this.suffixWidthWithMargin;
        int i5 = this.dividerWidthWithMargin;
        int i6 = this.downArrowWidth;
        int i7 = this.downArrowWidthWithMargin;
        int i8 = this.titleProductCountWidth;
        return this.titleProductCountWidthWithMargin + (((((((((((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5) * 31) + i6) * 31) + i7) * 31) + i8) * 31);
    }

    @Override
    public final String toString() {
        // Prints the PoiAnchorTitleLineWidthData prefix, the same one
        // PoiAnchorTitleLineWidthsWithCta prints. Output from the two types therefore differs only
        // by the presence of ctaAreaWidth.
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
        newStringBuilder.append(')');
        return StringBuilderUtils.release(newStringBuilder);
    }
}
