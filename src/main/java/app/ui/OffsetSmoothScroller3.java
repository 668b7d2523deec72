/*
 * Smooth scroller whose target offset is shifted by a fixed extraOffset and whose speed scales
 * inversely with screen density.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class OffsetSmoothScroller3 extends SmoothScrollerBase {
    public final int extraOffset;

    public final float scrollNumerator;

    public OffsetSmoothScroller3(float f, int i, Context context) {
        super(context);
        this.extraOffset = i;
        this.scrollNumerator = f;
    }

    @Override
    public final int calculateScrollOffset(int i, View view) {
        // For example, a base offset of 120 with extraOffset 16 returns 136.
        return super.calculateScrollOffset(i, view) + this.extraOffset;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // scrollNumerator over densityDpi; for example, 25 / 420 gives about 0.0595.
        return this.scrollNumerator / displayMetrics.densityDpi;
    }

    @Override
    public final int getSnapPreference() {
        return -1;
    }
}
