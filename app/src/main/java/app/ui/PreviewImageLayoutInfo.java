/*
 * Immutable layout settings for a preview image: scale type, height percentage, vertical
 * translation and top margin. One constructor takes all four values directly. The other reads an
 * int as bit flags that swap chosen arguments for fixed values. equals, hashCode and toString all
 * work over the same four fields.
 */
package app.ui;

import android.widget.ImageView.ScaleType;

/**
 * Layout state for preview images
 */
public final class PreviewImageLayoutInfo {
    public final float heightPercentage;
    public final float imageContainerMarginTop;
    public final ScaleType imageScaleType;
    public final float imageTranslationY;

    public PreviewImageLayoutInfo() {
        // 15 is an int, so this picks the flag constructor over the float one. Bits 1, 2 and 4 are
        // all set, giving FIT_CENTER, 1.0f height, 0.0f translation and 0.0f margin.
        this(null, 0.0f, 0.0f, 15);
    }

    public PreviewImageLayoutInfo(ScaleType scaleType, float heightPercentage, float translationY, float marginTop) {
        imageScaleType = scaleType;
        this.heightPercentage = heightPercentage;
        imageTranslationY = translationY;
        imageContainerMarginTop = marginTop;
    }

    /**
     * Bit 1 forces FIT_CENTER, bit 2 forces 1.0f height and bit 4 forces 0.0f translation. The
     * margin is 0.0f whatever the flags, and other bits are ignored. For example, flags 2 keep the
     * given scale type and translation but set height to 1.0f.
     */
    public PreviewImageLayoutInfo(ScaleType scaleType, float heightPercentage, float translationY, int typeIndicator) {
        this(
                (typeIndicator & 1) != 0 ? ScaleType.FIT_CENTER : scaleType,
                (typeIndicator & 2) != 0 ? 1.0f : heightPercentage,
                (typeIndicator & 4) != 0 ? 0.0f : translationY,
                0.0f
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreviewImageLayoutInfo)) return false;
        PreviewImageLayoutInfo that = (PreviewImageLayoutInfo) other;
        if (imageScaleType != that.imageScaleType) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches the floatToIntBits values used in hashCode.
        if (Float.compare(heightPercentage, that.heightPercentage) != 0) return false;
        if (Float.compare(imageTranslationY, that.imageTranslationY) != 0) return false;
        return Float.compare(imageContainerMarginTop, that.imageContainerMarginTop) == 0;
    }

    @Override
    public int hashCode() {
        int hash = imageScaleType.hashCode();
        hash = 31 * hash + Float.floatToIntBits(heightPercentage);
        hash = 31 * hash + Float.floatToIntBits(imageTranslationY);
        return 31 * hash + Float.floatToIntBits(imageContainerMarginTop);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("PreviewImageLayoutInfo(imageScaleType=").append(imageScaleType)
                .append(", heightPercentage=").append(heightPercentage)
                .append(", imageTranslationY=").append(imageTranslationY)
                .append(", imageContainerMarginTop=").append(imageContainerMarginTop)
                .append(')'));
    }
}
