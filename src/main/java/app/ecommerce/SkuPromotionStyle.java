/*
 * Supplies pixel sizes and drawable or attribute ids for a SKU promotion bar through the
 * SizeGuideStyle getters. Sizes used repeatedly are converted once in the constructor and kept in
 * final fields, while the remaining getters convert on every call. Only getMarginStart and
 * getBackgroundColor are left open for CompactSkuPromotionStyle to override; every other getter is
 * final.
 */
package app.ecommerce;

import app.sizeguide.SizeGuideStyle;
import app.ui.DimensionUtils;
import app.ui.EcomSkuSelectStyleFlag;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuPromotionAndScreenEfficiencyConfig;
import com.ss.android.ugc.tiktok.lite.R;

public class SkuPromotionStyle implements SizeGuideStyle {
    public final int iconMarginEnd;
    public final int iconMarginStart;
    public final int iconSize;
    public final int offset;
    public final int paddingStart;
    public final int textMarginStart;
    /**
     * Kept as an unrounded float pixel value, unlike the int fields, whose casts truncate toward
     * zero so that 31.5 would become 31.
     */
    public final float density;

    public SkuPromotionStyle() {
        this.paddingStart = (int) DimensionUtils.dpToPx(16f);
        this.density = DimensionUtils.dpToPx(2);
        this.offset = (int) DimensionUtils.dpToPx(78);
        this.iconSize = (int) DimensionUtils.dpToPx(36);
        DimensionUtils.dpToPx(12f);
        // The screen-efficiency flag is read only here, so instances created before the flag
        // changes keep their old 12 or 16 dp margin.
        this.iconMarginStart = (int) (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled() ? DimensionUtils.dpToPx(12f) : DimensionUtils.dpToPx(16f));
        this.iconMarginEnd = (int) DimensionUtils.dpToPx(16f);
        this.textMarginStart = (int) (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled() ? DimensionUtils.dpToPx(12f) : DimensionUtils.dpToPx(16f));
    }

    @Override
    public int getMarginStart() {
        // Zero dp, giving no start margin unless a subclass overrides this.
        return (int) DimensionUtils.dpToPx(0);
    }

    @Override
    public final int getTitleRes() {
        return R.drawable.b4b;
    }

    @Override
    public final int getSubtitleRes() {
        // Returns a theme attribute id rather than a drawable, so callers must resolve it against
        // a theme.
        return R.attr.a0s;
    }

    @Override
    public final int getCloseIconRes() {
        return R.attr.a0u;
    }

    @Override
    public final boolean isFullWidth() {
        return true;
    }

    @Override
    public int getBackgroundColor() {
        return paddingStart;
    }

    @Override
    public final float getAlpha() {
        return 0.5f;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final int getBadgeRes() {
        return R.drawable.b4d;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final int getShadowSize() {
        return DimensionUtils.dpToPxInt(4);
    }

    @Override
    public final Integer getDefaultIndex() {
        // A boxed null means there is no default index; callers must check for null before
        // unboxing.
        return null;
    }

    @Override
    public final int getEmptyRes() {
        // The select-style flag is checked on every call, so the result follows the flag's current
        // value.
        return EcomSkuSelectStyleFlag.isEnabled() ? R.drawable.b4f : R.drawable.b4e;
    }

    @Override
    public final int getErrorRes() {
        return R.drawable.b4c;
    }

    @Override
    public final int getMarginEnd() {
        return (int) DimensionUtils.dpToPx(4);
    }

    @Override
    public final int getLoadingRes() {
        return R.drawable.b4c;
    }

    @Override
    public final int getRadius() {
        return DimensionUtils.dpToPxInt(8);
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.b4b;
    }

    @Override
    public final int getPlaceholderRes() {
        return R.drawable.b4d;
    }

    @Override
    public final int getHeight() {
        return (int) DimensionUtils.dpToPx(60);
    }

    @Override
    public final int getIconSize() {
        return iconSize;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    @Override
    public final int getGravity() {
        return 71;
    }

    @Override
    public final int getFocusedRes() {
        return EcomSkuSelectStyleFlag.isEnabled() ? R.drawable.b4f : R.drawable.b4e;
    }

    @Override
    public final float getScale() {
        // Recomputes the same 2 dp conversion on each call, whereas getDensity returns the value
        // cached at construction.
        return DimensionUtils.dpToPx(2);
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final int getMaxWidth() {
        return (int) DimensionUtils.dpToPx(42);
    }
}
