/*
 * Theme attribute ids for chat bubbles, each chosen once, when the class loads, from
 * BubbleColorSwitch flags. Later changes to those switches are not reflected in these static
 * fields.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BubbleAttrs {
    public static final BubbleAttrs INSTANCE = new BubbleAttrs();
    /**
     * backgroundAttr, defaultAttr and rightAttr all pick between the same two attributes on
     * useAltColors. rightAttr writes the condition inverted with swapped arms, which gives the
     * same result.
     */
    public static final int backgroundAttr = BubbleColorSwitch.useAltColors() ? R.attr.a0o : R.attr.yy;
    public static final int leftAttrRes = BubbleColorSwitch.useAltColors() ? R.attr.yw : R.attr.yz;
    public static final int defaultAttr = BubbleColorSwitch.useAltColors() ? R.attr.a0o : R.attr.yy;
    public static final int leftAttr = BubbleAttrs.leftAttrRes;
    /**
     * tipAttr is the only field that depends on useAltTipColor instead of useAltColors.
     */
    public static final int tipAttr = BubbleColorSwitch.useAltTipColor() ? R.attr.z0 : R.attr.yy;
    public static final int rightAttr = !BubbleColorSwitch.useAltColors() ? R.attr.yy : R.attr.a0o;
    public static final int shadowAttr;
    public static final Stroke2 shapeAttr;

    static {
        shadowAttr = R.attr.zc;
        // shadowAttr is fixed, while shapeAttr wraps one of two attributes in Stroke2 depending on
        // useAltColors.
        shapeAttr = BubbleColorSwitch.useAltColors() ? new Stroke2(R.attr.zb) : new Stroke2(R.attr.zc);
    }
}
