/*
 * Light variant of the extended theme attributes, where each getter returns a fixed R.attr id.
 * Pressed, selected, extra and border share one attribute. Normal, text, disabled and ripple use
 * the same attributes as the dark variant, while hint, stroke and the pressed group differ.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedThemeAttrsLight implements ExtendedThemeAttrs {
    @Override
    public int getNormalAttr() {
        return R.attr.zc;
    }

    @Override
    public int getPressedAttr() {
        return R.attr.ys;
    }

    @Override
    public int getDisabledAttr() {
        return R.attr.a0t;
    }

    @Override
    public int getTextAttr() {
        return R.attr.zc;
    }

    @Override
    public int getSelectedAttr() {
        return R.attr.ys;
    }

    @Override
    public int getHintAttr() {
        return R.attr.yt;
    }

    @Override
    public int getExtraAttr() {
        return R.attr.ys;
    }

    @Override
    public int getBorderAttr() {
        return R.attr.ys;
    }

    @Override
    public int getStrokeAttr() {
        return R.attr.yv;
    }

    @Override
    public int getRippleAttr() {
        // Ripple stays on the same attribute in both variants.
        return R.attr.a0r;
    }
}
