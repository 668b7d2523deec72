/*
 * Fixed level styling set at construction: a radius of 12, an icon drawable id, and an array from
 * createArray(2).
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyLevelStyle {
    public final QuadCallback colorArray = QuadCallback.createArray(2);
    public final float radius;
    public final int iconRes;

    public BeautyLevelStyle() {
        radius = 12.0f;
        iconRes = R.drawable.c7t;
    }
}
