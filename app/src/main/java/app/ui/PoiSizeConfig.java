package app.ui;

/**
 * Immutable expected widths for every anchor element plus the root's maximum width. It has an
 * expand-icon width instead of a CTA area width.
 */
public final class PoiSizeConfig {
    public final int expectDownArrowWidth;
    public final int expectDownArrowWidthWithMargin;
    public final int expectDividerWidthWithMargin;
    public final int expectExpandIconWidthWithMargin;
    public final int expectIconWidthWithMargin;
    public final int expectProductCountWidth;
    public final int expectProductCountWidthWithMargin;
    public final int expectShowMoreArrowWidthWithMargin;
    public final int expectSuffixWidth;
    public final int expectSuffixWidthWithMargin;
    public final int expectTag1Width;
    public final int expectTag1WidthWithMargin;
    public final int expectTitleWidth;
    public final int expectTitleWidthWithMargin;
    public final int rootMaxWidth;

    /**
     * Every width defaults to 0.
     */
    public PoiSizeConfig() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * The third argument is the expand-icon width, so the arguments after the icon sit one place
     * later than in PoiAnchorExpectWidths. Positional calls cannot be copied between the two
     * types.
     */
    public PoiSizeConfig(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13, int i14, int i15) {
        this.rootMaxWidth = i;
        this.expectIconWidthWithMargin = i2;
        this.expectExpandIconWidthWithMargin = i3;
        this.expectTitleWidth = i4;
        this.expectTitleWidthWithMargin = i5;
        this.expectSuffixWidth = i6;
        this.expectSuffixWidthWithMargin = i7;
        this.expectDividerWidthWithMargin = i8;
        this.expectTag1Width = i9;
        this.expectTag1WidthWithMargin = i10;
        this.expectShowMoreArrowWidthWithMargin = i11;
        this.expectDownArrowWidth = i12;
        this.expectDownArrowWidthWithMargin = i13;
        this.expectProductCountWidth = i14;
        this.expectProductCountWidthWithMargin = i15;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiSizeConfig)) {
            return false;
        }
        PoiSizeConfig poiSizeConfig = (PoiSizeConfig) obj;
        if (this.rootMaxWidth != poiSizeConfig.rootMaxWidth) {
            return false;
        }
        if (this.expectIconWidthWithMargin != poiSizeConfig.expectIconWidthWithMargin) {
            return false;
        }
        if (this.expectExpandIconWidthWithMargin != poiSizeConfig.expectExpandIconWidthWithMargin) {
            return false;
        }
        if (this.expectTitleWidth != poiSizeConfig.expectTitleWidth) {
            return false;
        }
        if (this.expectTitleWidthWithMargin != poiSizeConfig.expectTitleWidthWithMargin) {
            return false;
        }
        if (this.expectSuffixWidth != poiSizeConfig.expectSuffixWidth) {
            return false;
        }
        if (this.expectSuffixWidthWithMargin != poiSizeConfig.expectSuffixWidthWithMargin) {
            return false;
        }
        if (this.expectDividerWidthWithMargin != poiSizeConfig.expectDividerWidthWithMargin) {
            return false;
        }
        if (this.expectTag1Width != poiSizeConfig.expectTag1Width) {
            return false;
        }
        if (this.expectTag1WidthWithMargin != poiSizeConfig.expectTag1WidthWithMargin) {
            return false;
        }
        if (this.expectShowMoreArrowWidthWithMargin != poiSizeConfig.expectShowMoreArrowWidthWithMargin) {
            return false;
        }
        if (this.expectDownArrowWidth != poiSizeConfig.expectDownArrowWidth) {
            return false;
        }
        if (this.expectDownArrowWidthWithMargin != poiSizeConfig.expectDownArrowWidthWithMargin) {
            return false;
        }
        if (this.expectProductCountWidth != poiSizeConfig.expectProductCountWidth) {
            return false;
        }
        return this.expectProductCountWidthWithMargin == poiSizeConfig.expectProductCountWidthWithMargin;
    }

    @Override
    public final int hashCode() {
        int i = this.rootMaxWidth;
        int i2 = this.expectIconWidthWithMargin;
        int i3 = this.expectExpandIconWidthWithMargin;
        int i4 = this.expectTitleWidth;
        int i5 = this.expectTitleWidthWithMargin;
        int i6 = this.expectSuffixWidth;
        int i7 = this.expectSuffixWidthWithMargin;
        int i8 = this.expectDividerWidthWithMargin;
        int i9 = this.expectTag1Width;
        int i10 = this.expectTag1WidthWithMargin;
        int i11 = this.expectShowMoreArrowWidthWithMargin;
        int i12 = this.expectDownArrowWidth;
        int i13 = this.expectDownArrowWidthWithMargin;
        int i14 = this.expectProductCountWidth;
        // Hash over the fields in constructor order with multiplier 31, with
        // expectProductCountWidthWithMargin added last. Overflow wraps. Keep it in step with
        // equals and toString.
        return this.expectProductCountWidthWithMargin + (((((((((((((((((((((((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5) * 31) + i6) * 31) + i7) * 31) + i8) * 31) + i9) * 31) + i10) * 31) + i11) * 31) + i12) * 31) + i13) * 31) + i14) * 31);
    }

    @Override
    public final String toString() {
        // Prints the name PoiAnchorElementExpectWidthData, the same label used by
        // PoiAnchorExpectWidths.
        StringBuilder sb = new StringBuilder("PoiAnchorElementExpectWidthData(rootMaxWidth=");
        sb.append(this.rootMaxWidth);
        sb.append(", expectIconWidthWithMargin=");
        sb.append(this.expectIconWidthWithMargin);
        sb.append(", expectExpandIconWidthWithMargin=");
        sb.append(this.expectExpandIconWidthWithMargin);
        sb.append(", expectTitleWidth=");
        sb.append(this.expectTitleWidth);
        sb.append(", expectTitleWidthWithMargin=");
        sb.append(this.expectTitleWidthWithMargin);
        sb.append(", expectSuffixWidth=");
        sb.append(this.expectSuffixWidth);
        sb.append(", expectSuffixWidthWithMargin=");
        sb.append(this.expectSuffixWidthWithMargin);
        sb.append(", expectDividerWidthWithMargin=");
        sb.append(this.expectDividerWidthWithMargin);
        sb.append(", expectTag1Width=");
        sb.append(this.expectTag1Width);
        sb.append(", expectTag1WidthWithMargin=");
        sb.append(this.expectTag1WidthWithMargin);
        sb.append(", expectShowMoreArrowWidthWithMargin=");
        sb.append(this.expectShowMoreArrowWidthWithMargin);
        sb.append(", expectDownArrowWidth=");
        sb.append(this.expectDownArrowWidth);
        sb.append(", expectDownArrowWidthWithMargin=");
        sb.append(this.expectDownArrowWidthWithMargin);
        sb.append(", expectProductCountWidth=");
        sb.append(this.expectProductCountWidth);
        sb.append(", expectProductCountWidthWithMargin=");
        sb.append(this.expectProductCountWidthWithMargin);
        sb.append(')');
        return sb.toString();
    }
}
