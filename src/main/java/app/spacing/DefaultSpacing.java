/*
 * Base SpacingContract implementation returning fixed string and attribute ids and zero alpha,
 * elevation and radius, plus static dp-to-pixel helpers for paddings, insets, offsets and a corner
 * radius. Its non-final getters are the ones subclasses may override.
 */
package app.spacing;

import app.animated.AnimatedSpacing;
import app.ui.DimensionUtils;

import com.ss.android.ugc.tiktok.lite.R;

public class DefaultSpacing implements SpacingContract {
    @Override
    public float getAlpha() {
        return 0.0f;
    }

    @Override
    public final int getDescRes() {
        return R.string.hjb;
    }

    @Override
    public final int getHintRes() {
        return R.string.hk8;
    }

    @Override
    public int getIconAttr() {
        return R.attr.a0r;
    }

    @Override
    public int getTitleAttr() {
        return R.attr.a0t;
    }

    @Override
    public final int getTitleRes() {
        return R.string.hiy;
    }

    @Override
    public boolean isAnimated() {
        // True only for AnimatedSpacing instances, so subclasses do not need to override it to
        // report animation.
        return this instanceof AnimatedSpacing;
    }

    @Override
    public int getSubtitleRes() {
        return R.string.hw5;
    }

    @Override
    public float getElevation() {
        return 0.0f;
    }

    @Override
    public float getRadius() {
        return 0.0f;
    }

    /**
     * The static helpers convert on every call instead of caching, and each returns a float pixel
     * value.
     */
    public static final float getIconPaddingSmall() {
        return DimensionUtils.dpToPx(8);
    }

    public static final float getIconPaddingMedium() {
        return DimensionUtils.dpToPx(16);
    }

    public static final float getIconPaddingTiny() {
        return DimensionUtils.dpToPx(8);
    }

    public static final float getStartInset() {
        return DimensionUtils.dpToPx(0);
    }

    public static final float getEndInset() {
        return DimensionUtils.dpToPx(0);
    }

    public static final float getTopInset() {
        return DimensionUtils.dpToPx(0);
    }

    public static final float getBottomInset() {
        return DimensionUtils.dpToPx(0);
    }

    public static final float getOffsetX() {
        return DimensionUtils.dpToPx(0);
    }

    public static final float getOffsetY() {
        return DimensionUtils.dpToPx(0);
    }

    public static final float getCornerRadius() {
        // At 11 dp, this is the only helper here above 0 dp other than the 8 and 16 dp icon
        // paddings.
        return DimensionUtils.dpToPx(11);
    }
}
