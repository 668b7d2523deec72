/*
 * Dark variant of the extended theme attributes, where each getter returns a fixed R.attr id.
 * Pressed, selected, extra, border and ripple share one attribute, normal and text share another,
 * and disabled and stroke share a third, so the roles in each group always resolve to the same
 * theme value.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedThemeAttrsDark implements ExtendedThemeAttrs {
    @Override
    public int getNormalAttr() {
        return R.attr.zc;
    }

    @Override
    public int getPressedAttr() {
        return R.attr.a0r;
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
        return R.attr.a0r;
    }

    @Override
    public int getHintAttr() {
        return R.attr.zb;
    }

    /**
     * The only getter added beyond ThemeAttrs; here it matches pressed and selected.
     */
    @Override
    public int getExtraAttr() {
        return R.attr.a0r;
    }

    @Override
    public int getBorderAttr() {
        return R.attr.a0r;
    }

    @Override
    public int getStrokeAttr() {
        return R.attr.a0t;
    }

    @Override
    public int getRippleAttr() {
        return R.attr.a0r;
    }
}
