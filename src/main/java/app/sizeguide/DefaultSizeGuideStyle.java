/*
 * Answers every SizeGuideStyle query with fixed values: resource ids from R, sizes and offsets
 * recomputed through DimensionUtils on each call, and empty show and dismiss hooks. Only density
 * and backgroundColor are computed once, in construction. isFullWidth and getMinHeight are the
 * only non-final methods, so a subclass can change just those two.
 */
package app.sizeguide;

import android.view.Gravity;

import app.ui.DimensionUtils;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.global.GlobalSkuSpacing;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 默认尺码指引样式
 */
public class DefaultSizeGuideStyle implements SizeGuideStyle {

    /**
     * Evaluated once per instance and returned unchanged by getDensity.
     */
    public final float density = DimensionUtils.dpToFloat(4);

    public final int backgroundColor;

    public DefaultSizeGuideStyle() {
        DimensionUtils.dpToInt(12);
        // The float result is truncated to int and kept for getBackgroundColor.
        backgroundColor = (int) DimensionUtils.dpToFloat(8);
    }

    @Override
    public final int getErrorRes() {
        // The error, loading, empty and fallback getters share this one drawable id, so those
        // states show the same image until a getter is changed on its own.
        return R.drawable.b4i;
    }

    @Override
    public final int getSubtitleRes() {
        return R.attr.a0z;
    }

    @Override
    public final int getTitleRes() {
        return R.drawable.b4g;
    }

    @Override
    public final int getPlaceholderRes() {
        return R.drawable.b4h;
    }

    @Override
    public final int getLoadingRes() {
        return R.drawable.b4i;
    }

    @Override
    public final int getEmptyRes() {
        return R.drawable.b4i;
    }

    @Override
    public final int getFallbackRes() {
        return R.drawable.b4i;
    }

    @Override
    public final int getIconSize() {
        // The int cast drops any fraction, unlike getShadowSize and getRadius, which call dpToInt
        // directly.
        return (int) DimensionUtils.dpToFloat(4);
    }

    @Override
    public final int getCloseIconRes() {
        return R.attr.a0z;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.b4g;
    }

    @Override
    public final int getBadgeRes() {
        return R.drawable.b4h;
    }

    @Override
    public final float getAlpha() {
        return 0.5f;
    }

    @Override
    public final float getScale() {
        return DimensionUtils.dpToFloat(2);
    }

    @Override
    public final int getOffset() {
        return (int) DimensionUtils.dpToFloat(78);
    }

    @Override
    public final int getTopOffset() {
        return (int) DimensionUtils.dpToFloat(36);
    }

    @Override
    public final int getStartOffset() {
        return (int) DimensionUtils.dpToFloat(42);
    }

    @Override
    public int getMinHeight() {
        return (int) DimensionUtils.dpToFloat(80);
    }

    @Override
    public final int getShadowSize() {
        return DimensionUtils.dpToInt(4);
    }

    @Override
    public final int getGravity() {
        // Combines the two Gravity bits with OR, anchoring to the top-left corner.
        return Gravity.LEFT | Gravity.TOP;
    }

    @Override
    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public boolean isFullWidth() {
        // False only when the instance is also a GlobalSkuSpacing; a plain DefaultSizeGuideStyle
        // always answers true.
        return !(this instanceof GlobalSkuSpacing);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean isCollapsible() {
        return false;
    }

    @Override
    public final int getRadius() {
        return DimensionUtils.dpToInt(8);
    }

    @Override
    public final Integer getDefaultIndex() {
        // Returns null, so a caller that unboxes the Integer gets a NullPointerException.
        return null;
    }

    @Override
    public final int getMarginStart() {
        return (int) DimensionUtils.dpToFloat(0);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onShow() {
    }
}
