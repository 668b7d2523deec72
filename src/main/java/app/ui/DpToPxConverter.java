package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * A smooth scroller whose convert returns the given scale divided by the display's densityDpi. For
 * example, scale 25 at 400 dpi gives 0.0625.
 */
public final class DpToPxConverter extends SmoothScrollerBase {
    public final float scale;

    public DpToPxConverter(float scale, Context context) {
        super(context);
        this.scale = scale;
    }

    @Override
    public final float convert(DisplayMetrics dm) {
        return this.scale / dm.densityDpi;
    }
}
