/*
 * Immutable holder of eleven ints and one float describing a layout, built through a constructor
 * whose bit mask zeroes selected arguments. The no-argument form passes mask 4095. equals,
 * hashCode and toString cover all twelve fields.
 */
package app.ui;

public final class SkylightLiveConfig {
    public final int avatarSize;
    public final int avatarCircleSize;
    public final int containerWidth;
    public final int containerHeight;
    public final int avatarTopPadding;
    public final int circleTopPadding;
    public final int textFont;
    public final int topPadding;
    public final int titleBottomMargin;
    public final int relationButtonTopMargin;
    public final int liveTagTopPadding;
    public final float circleStrokeWidth;

    public SkylightLiveConfig() {
        // 4095 sets bits 1 through 2048, so every argument is replaced by 0 and bit 256 makes
        // titleBottomMargin SkylightConfig2.defaultTopMargin. The result is all zeros except that
        // one field.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 4095);
    }

    /**
     * A set bit in mask replaces the matching argument with 0. Bits 1 to 64 cover the first seven
     * ints, 512 and 1024 cover i9 and i10, and 2048 covers circleStrokeWidth. Bit 256 instead puts
     * SkylightConfig2.defaultTopMargin into titleBottomMargin. Bit 128 is never tested.
     */
    public SkylightLiveConfig(int i, int i2, int i3, int i4, int i5, int i6, int i7, int titleBottomMargin, int i9, int i10, float circleStrokeWidth, int mask) {
        // Bit 256 is checked first and writes straight into the parameter, so the eighth int the
        // caller passed is discarded when the bit is set. Reading defaultTopMargin also
        // initializes SkylightConfig2 if it is not yet initialized.
        if ((mask & 256) != 0) {
            titleBottomMargin = SkylightConfig2.defaultTopMargin;
        }
        // i12 starts at 0 so the bit-32 test below can keep it when the bit is set. That gives the
        // same zero-or-argument result as the other lines.
        int i12 = 0;
        // For example, mask 5 (bits 1 and 4) zeroes i and i3 only and keeps i2 and the rest.
        int i13 = (mask & 1) != 0 ? 0 : i;
        int i14 = (mask & 2) != 0 ? 0 : i2;
        int i15 = (mask & 4) != 0 ? 0 : i3;
        int i16 = (mask & 8) != 0 ? 0 : i4;
        int i17 = (mask & 16) != 0 ? 0 : i5;
        i12 = (mask & 32) == 0 ? i6 : i12;
        int i18 = (mask & 64) != 0 ? 0 : i7;
        int i19 = (mask & 512) != 0 ? 0 : i9;
        int i20 = (mask & 1024) != 0 ? 0 : i10;
        // A set bit 2048 makes circleStrokeWidth exactly 0.0f. Otherwise the float passes through
        // unchanged, NaN included.
        circleStrokeWidth = (mask & 2048) != 0 ? 0.0f : circleStrokeWidth;
        this.avatarSize = i13;
        this.avatarCircleSize = i14;
        this.containerWidth = i15;
        this.containerHeight = i16;
        this.avatarTopPadding = i17;
        this.circleTopPadding = i12;
        this.textFont = i18;
        // topPadding is always 0, whatever is passed. The eighth int goes to titleBottomMargin
        // instead.
        this.topPadding = 0;
        this.titleBottomMargin = titleBottomMargin;
        this.relationButtonTopMargin = i19;
        this.liveTagTopPadding = i20;
        this.circleStrokeWidth = circleStrokeWidth;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkylightLiveConfig)) {
            return false;
        }
        SkylightLiveConfig skylightLiveConfig = (SkylightLiveConfig) obj;
        // circleStrokeWidth is compared with Float.compare, which treats NaN as equal to itself
        // and 0.0f as unlike -0.0f. This is consistent with floatToIntBits in hashCode.
        return this.avatarSize == skylightLiveConfig.avatarSize && this.avatarCircleSize == skylightLiveConfig.avatarCircleSize && this.containerWidth == skylightLiveConfig.containerWidth && this.containerHeight == skylightLiveConfig.containerHeight && this.avatarTopPadding == skylightLiveConfig.avatarTopPadding && this.circleTopPadding == skylightLiveConfig.circleTopPadding && this.textFont == skylightLiveConfig.textFont && this.topPadding == skylightLiveConfig.topPadding && this.titleBottomMargin == skylightLiveConfig.titleBottomMargin && this.relationButtonTopMargin == skylightLiveConfig.relationButtonTopMargin && this.liveTagTopPadding == skylightLiveConfig.liveTagTopPadding && Float.compare(this.circleStrokeWidth, skylightLiveConfig.circleStrokeWidth) == 0;
    }

    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31 and int wraparound.
        // topPadding always adds 0, since the constructor fixes it.
        return (((((((((((((((((((((this.avatarSize * 31) + this.avatarCircleSize) * 31) + this.containerWidth) * 31) + this.containerHeight) * 31) + this.avatarTopPadding) * 31) + this.circleTopPadding) * 31) + this.textFont) * 31) + this.topPadding) * 31) + this.titleBottomMargin) * 31) + this.relationButtonTopMargin) * 31) + this.liveTagTopPadding) * 31) + Float.floatToIntBits(this.circleStrokeWidth);
    }

    public String toString() {
        return "SkylightLiveConfig(avatarSize=" + this.avatarSize + ", avatarCircleSize=" + this.avatarCircleSize + ", containerWidth=" + this.containerWidth + ", containerHeight=" + this.containerHeight + ", avatarTopPadding=" + this.avatarTopPadding + ", circleTopPadding=" + this.circleTopPadding + ", textFont=" + this.textFont + ", topPadding=" + this.topPadding + ", titleBottomMargin=" + this.titleBottomMargin + ", relationButtonTopMargin=" + this.relationButtonTopMargin + ", liveTagTopPadding=" + this.liveTagTopPadding + ", circleStrokeWidth=" + this.circleStrokeWidth + ")";
    }
}
