/*
 * Immutable value holder for eight layout numbers, plus class-wide defaults computed once when the
 * class is initialized. The no-argument constructor fills an instance partly from those defaults.
 * equals, hashCode and toString cover all eight instance fields.
 */
package app.ui;

public final class SkylightConfig2 {

    public static final float defaultBadgeSize;
    public static final int defaultFontSize;
    public static final int defaultStrokeWidth;
    public static final int defaultTitleMargin;
    public static final float defaultTextSize;
    public static final int defaultTopMargin;
    public final int avatarContainerSize;
    public final int avatarSize;
    public final int containerHeight;
    public final int containerWidth;
    public final int textFont;
    public final float textSize;
    public final int titleBottomMargin;
    public final int topPadding;

    static {
        // Each of the four int defaults passes an integer through DpConverter.dp and then
        // DimenUtils3.toPx. These fields are not compile-time constants, so the calls run when the
        // class is first initialized, including when another class reads one of them, as
        // SkylightLiveConfig does with defaultTopMargin.
        defaultFontSize = DimenUtils3.toPx(DpConverter.dp(Integer.valueOf(11)));
        // The two float defaults are literal 3.5f values and go through no conversion.
        defaultTextSize = 3.5f;
        defaultBadgeSize = 3.5f;
        defaultTitleMargin = DimenUtils3.toPx(DpConverter.dp(Integer.valueOf(16)));
        defaultStrokeWidth = DimenUtils3.toPx(DpConverter.dp(Integer.valueOf(2)));
        defaultTopMargin = DimenUtils3.toPx(DpConverter.dp(Integer.valueOf(11)));
    }

    public SkylightConfig2() {
        // Passes textSize 0f, 64 for both avatar sizes and both container sizes, and textFont 0.
        // topPadding gets defaultFontSize and titleBottomMargin gets defaultTopMargin; both of
        // those come from an input of 11.
        this(0f, 64, 64, 64, 64, defaultFontSize, 0, defaultTopMargin);
    }

    /**
     * Arguments are stored as given with no range checks. textSize comes first here but sits
     * seventh in equals, hashCode and toString.
     */
    public SkylightConfig2(float textSize, int avatarSize, int avatarContainerSize, int containerWidth, int containerHeight, int topPadding, int textFont, int titleBottomMargin) {
        this.avatarSize = avatarSize;
        this.avatarContainerSize = avatarContainerSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.topPadding = topPadding;
        this.textFont = textFont;
        this.textSize = textSize;
        this.titleBottomMargin = titleBottomMargin;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkylightConfig2)) {
            return false;
        }
        SkylightConfig2 that = (SkylightConfig2) obj;
        // textSize is compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
        // This matches the bit-based Float.floatToIntBits in hashCode, so equal objects hash
        // alike.
        return this.avatarSize == that.avatarSize && this.avatarContainerSize == that.avatarContainerSize && this.containerWidth == that.containerWidth && this.containerHeight == that.containerHeight && this.topPadding == that.topPadding && this.textFont == that.textFont && Float.compare(this.textSize, that.textSize) == 0 && this.titleBottomMargin == that.titleBottomMargin;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31, wrapping on int overflow. For example, if
        // titleBottomMargin is 5 and every other field, textSize included, is zero, the result is
        // 5.
        return (((((((((((((this.avatarSize * 31) + this.avatarContainerSize) * 31) + this.containerWidth) * 31) + this.containerHeight) * 31) + this.topPadding) * 31) + this.textFont) * 31) + Float.floatToIntBits(this.textSize)) * 31) + this.titleBottomMargin;
    }

    public String toString() {
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("SkylightConfig(avatarSize=");
        newStringBuilder.append(this.avatarSize);
        newStringBuilder.append(", avatarContainerSize=");
        newStringBuilder.append(this.avatarContainerSize);
        newStringBuilder.append(", containerWidth=");
        newStringBuilder.append(this.containerWidth);
        newStringBuilder.append(", containerHeight=");
        newStringBuilder.append(this.containerHeight);
        newStringBuilder.append(", topPadding=");
        newStringBuilder.append(this.topPadding);
        newStringBuilder.append(", textFont=");
        newStringBuilder.append(this.textFont);
        newStringBuilder.append(", textSize=");
        newStringBuilder.append(this.textSize);
        newStringBuilder.append(", titleBottomMargin=");
        newStringBuilder.append(this.titleBottomMargin);
        newStringBuilder.append(')');
        return StringBuilderUtils.build(newStringBuilder);
    }
}
