/*
 * Maps each AdjustType to the string resource id of its display label.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FilterLabelResolver {
    /**
     * Thirteen types have their own string; a null adjustType makes the switch throw
     * NullPointerException.
     */
    public static final int getLabelResId(AdjustType adjustType) {
        switch (adjustType) {
            case BRIGHTNESS:
                return R.string.cg3;
            case CONTRAST:
                return R.string.cg5;
            case SATURATION:
                return R.string.cg9;
            case LIGHT_SENSATION:
                return R.string.cg4;
            case SHARPEN:
                return R.string.cga;
            case HSL:
                return R.string.cg2;
            case SHADOW:
                return R.string.cg_;
            case TEMPERATURE:
                return R.string.cgb;
            case TONE_TEMPERA:
                return R.string.cgc;
            case FADE:
                return R.string.cg6;
            case VIGNETTING:
                return R.string.cgd;
            case PARTICLE:
                return R.string.cg7;
            case AUTO_ADJUST:
                return R.string.ik3;
            // Any other type, such as COMBINE_ADJUST, gets this fallback label.
            default:
                return R.string.cge;
        }
    }
}
