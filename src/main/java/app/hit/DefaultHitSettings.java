/*
 * Fixed HitSettings implementation returning a count of one, the R.string.hit text resource and a
 * padding of 4 dp converted to pixels.
 */
package app.hit;

import app.ui.DimensionUtils;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultHitSettings implements HitSettings {
    @Override
    public final int getHitCount() {
        return 1;
    }

    @Override
    public final int getTextResId() {
        return R.string.hit;
    }

    @Override
    public final float getPadding() {
        return DimensionUtils.dpToPx(4);
    }
}
