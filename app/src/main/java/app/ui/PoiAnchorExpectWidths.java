/*
 * Immutable value holding fifteen int widths for a Poi anchor layout: a root maximum width and
 * fourteen expected element widths, several in paired plain and with-margin forms. All fields are
 * final and set once, either by the positional constructor or to zero by the no-argument one.
 * equals, hashCode and toString all walk the fields in constructor order, which differs from the
 * declaration order, so the three stay consistent with each other.
 */
package app.ui;

public final class PoiAnchorExpectWidths {
    public final int expectCtaAreaWidth;
    public final int expectDividerWidthWithMargin;
    public final int expectDownArrowWidth;
    public final int expectDownArrowWidthWithMargin;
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
     * The only field without the expect prefix; it is the first constructor argument and the seed
     * of hashCode.
     */
    public final int rootMaxWidth;

    /**
     * Every field becomes 0, giving an all-zero default whose hashCode is 0 and which equals any
     * other all-zero instance.
     */
    public PoiAnchorExpectWidths() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Arguments are positional and all of type int, so swapping two of them still compiles. The
     * order here, not the field order above, is the one equals, hashCode and toString follow. No
     * value is checked, so negative widths are kept as given.
     */
    public PoiAnchorExpectWidths(int rootMaxWidth, int expectIconWidthWithMargin, int expectTitleWidth, int expectTitleWidthWithMargin, int expectSuffixWidth, int expectSuffixWidthWithMargin, int expectDividerWidthWithMargin, int expectTag1Width, int expectTag1WidthWithMargin, int expectShowMoreArrowWidthWithMargin, int expectDownArrowWidth, int expectDownArrowWidthWithMargin, int expectProductCountWidth, int expectProductCountWidthWithMargin, int expectCtaAreaWidth) {
        this.rootMaxWidth = rootMaxWidth;
        this.expectIconWidthWithMargin = expectIconWidthWithMargin;
        this.expectTitleWidth = expectTitleWidth;
        this.expectTitleWidthWithMargin = expectTitleWidthWithMargin;
        this.expectSuffixWidth = expectSuffixWidth;
        this.expectSuffixWidthWithMargin = expectSuffixWidthWithMargin;
        this.expectDividerWidthWithMargin = expectDividerWidthWithMargin;
        this.expectTag1Width = expectTag1Width;
        this.expectTag1WidthWithMargin = expectTag1WidthWithMargin;
        this.expectShowMoreArrowWidthWithMargin = expectShowMoreArrowWidthWithMargin;
        this.expectDownArrowWidth = expectDownArrowWidth;
        this.expectDownArrowWidthWithMargin = expectDownArrowWidthWithMargin;
        this.expectProductCountWidth = expectProductCountWidth;
        this.expectProductCountWidthWithMargin = expectProductCountWidthWithMargin;
        this.expectCtaAreaWidth = expectCtaAreaWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an instance equals itself without any field being read.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; since the class is final, no subclass can make the
        // comparison asymmetric.
        if (!(obj instanceof PoiAnchorExpectWidths)) {
            return false;
        }
        PoiAnchorExpectWidths poiAnchorElementExpectWidthData = (PoiAnchorExpectWidths) obj;
        // Fields are compared one by one and the first mismatch returns false, so two instances
        // are equal only when all fifteen ints match.
        if (this.rootMaxWidth != poiAnchorElementExpectWidthData.rootMaxWidth) {
            return false;
        }
        if (this.expectIconWidthWithMargin != poiAnchorElementExpectWidthData.expectIconWidthWithMargin) {
            return false;
        }
        if (this.expectTitleWidth != poiAnchorElementExpectWidthData.expectTitleWidth) {
            return false;
        }
        if (this.expectTitleWidthWithMargin != poiAnchorElementExpectWidthData.expectTitleWidthWithMargin) {
            return false;
        }
        if (this.expectSuffixWidth != poiAnchorElementExpectWidthData.expectSuffixWidth) {
            return false;
        }
        if (this.expectSuffixWidthWithMargin != poiAnchorElementExpectWidthData.expectSuffixWidthWithMargin) {
            return false;
        }
        if (this.expectDividerWidthWithMargin != poiAnchorElementExpectWidthData.expectDividerWidthWithMargin) {
            return false;
        }
        if (this.expectTag1Width != poiAnchorElementExpectWidthData.expectTag1Width) {
            return false;
        }
        if (this.expectTag1WidthWithMargin != poiAnchorElementExpectWidthData.expectTag1WidthWithMargin) {
            return false;
        }
        if (this.expectShowMoreArrowWidthWithMargin != poiAnchorElementExpectWidthData.expectShowMoreArrowWidthWithMargin) {
            return false;
        }
        if (this.expectDownArrowWidth != poiAnchorElementExpectWidthData.expectDownArrowWidth) {
            return false;
        }
        if (this.expectDownArrowWidthWithMargin != poiAnchorElementExpectWidthData.expectDownArrowWidthWithMargin) {
            return false;
        }
        if (this.expectProductCountWidth != poiAnchorElementExpectWidthData.expectProductCountWidth) {
            return false;
        }
        if (this.expectProductCountWidthWithMargin != poiAnchorElementExpectWidthData.expectProductCountWidthWithMargin) {
            return false;
        }
        return this.expectCtaAreaWidth == poiAnchorElementExpectWidthData.expectCtaAreaWidth;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based polynomial over the fields in constructor order, with int overflow
        // wrapping. Example: all zero except expectProductCountWidthWithMargin = 2 gives 2 * 31 =
        // 62; adding expectCtaAreaWidth = 5 gives 67. Equal instances therefore share a hash,
        // which keeps the equals contract.
        int i = this.rootMaxWidth;
        int i2 = this.expectIconWidthWithMargin;
        int i3 = this.expectTitleWidth;
        int i4 = this.expectTitleWidthWithMargin;
        int i5 = this.expectSuffixWidth;
        int i6 = this.expectSuffixWidthWithMargin;
        int i7 = this.expectDividerWidthWithMargin;
        int i8 = this.expectTag1Width;
        int i9 = this.expectTag1WidthWithMargin;
        int i10 = this.expectShowMoreArrowWidthWithMargin;
        int i11 = this.expectDownArrowWidth;
        int i12 = this.expectDownArrowWidthWithMargin;
        int i13 = this.expectProductCountWidth;
        int i14 = this.expectProductCountWidthWithMargin;
        return this.expectCtaAreaWidth + (((((((((((((((((((((((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5) * 31) + i6) * 31) + i7) * 31) + i8) * 31) + i9) * 31) + i10) * 31) + i11) * 31) + i12) * 31) + i13) * 31) + i14) * 31);
    }

    @Override
    public final String toString() {
        // Output starts with the prefix PoiAnchorElementExpectWidthData rather than the class
        // name. It then lists every field as name=value in constructor order, e.g.
        // PoiAnchorElementExpectWidthData(rootMaxWidth=300, ..., expectCtaAreaWidth=40).
        StringBuilder sb = new StringBuilder("PoiAnchorElementExpectWidthData(rootMaxWidth=");
        sb.append(this.rootMaxWidth);
        sb.append(", expectIconWidthWithMargin=");
        sb.append(this.expectIconWidthWithMargin);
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
        sb.append(", expectCtaAreaWidth=");
        sb.append(this.expectCtaAreaWidth);
        sb.append(')');
        return sb.toString();
    }
}
