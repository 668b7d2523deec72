/*
 * Immutable value holding fifteen int widths for sizing a Poi anchor: a root maximum width plus
 * expected element widths. Unlike PoiAnchorExpectWidths, it includes an expand-icon width and has
 * no CTA area width. Fields are final and set once, either by the positional constructor or to
 * zero by the no-argument one. equals, hashCode and toString all walk the fields in constructor
 * order, which differs from the alphabetical declaration order.
 */
package app.ui;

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
    /**
     * The only field without the expect prefix; it is the first constructor argument and the hash
     * seed.
     */
    public final int rootMaxWidth;

    /**
     * All-zero default; its hashCode is 0.
     */
    public PoiSizeConfig() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Fifteen positional ints, stored unchecked. expandIconWidthWithMargin comes third, between
     * the icon and title widths, so argument lists written for PoiAnchorExpectWidths do not line
     * up with this one after the second position.
     */
    public PoiSizeConfig(int maxRootWidth, int iconWidthWithMargin, int expandIconWidthWithMargin, int titleWidth, int titleWidthWithMargin, int suffixWidth, int suffixWidthWithMargin, int dividerWidthWithMargin, int tag1Width, int tag1WidthWithMargin, int showMoreArrowWidthWithMargin, int downArrowWidth, int downArrowWidthWithMargin, int productCountWidth, int productCountWidthWithMargin) {
        this.rootMaxWidth = maxRootWidth;
        this.expectIconWidthWithMargin = iconWidthWithMargin;
        this.expectExpandIconWidthWithMargin = expandIconWidthWithMargin;
        this.expectTitleWidth = titleWidth;
        this.expectTitleWidthWithMargin = titleWidthWithMargin;
        this.expectSuffixWidth = suffixWidth;
        this.expectSuffixWidthWithMargin = suffixWidthWithMargin;
        this.expectDividerWidthWithMargin = dividerWidthWithMargin;
        this.expectTag1Width = tag1Width;
        this.expectTag1WidthWithMargin = tag1WidthWithMargin;
        this.expectShowMoreArrowWidthWithMargin = showMoreArrowWidthWithMargin;
        this.expectDownArrowWidth = downArrowWidth;
        this.expectDownArrowWidthWithMargin = downArrowWidthWithMargin;
        this.expectProductCountWidth = productCountWidth;
        this.expectProductCountWidthWithMargin = productCountWidthWithMargin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types, including a PoiAnchorExpectWidths with matching
        // values; the final class keeps equality symmetric.
        if (!(obj instanceof PoiSizeConfig)) {
            return false;
        }
        PoiSizeConfig poiSizeConfig = (PoiSizeConfig) obj;
        // Fields are compared in constructor order, returning false at the first mismatch; all
        // fifteen must match.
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
        // 31-based polynomial over the fields in constructor order, with overflow wrapping.
        // Example: all zero except expectProductCountWidth = 1 and
        // expectProductCountWidthWithMargin = 10 gives 31 + 10 = 41. rootMaxWidth alone ends up
        // multiplied by 31 fourteen times.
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
        return this.expectProductCountWidthWithMargin + (((((((((((((((((((((((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5) * 31) + i6) * 31) + i7) * 31) + i8) * 31) + i9) * 31) + i10) * 31) + i11) * 31) + i12) * 31) + i13) * 31) + i14) * 31);
    }

    @Override
    public final String toString() {
        // Prints the PoiAnchorElementExpectWidthData prefix, the same one PoiAnchorExpectWidths
        // uses; the expectExpandIconWidthWithMargin entry tells the two apart in output.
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
