/*
 * Smooth scroller with fixed tuning: LJIILJJIL and LJIILL both return -1, and LJIIJJI returns 50
 * divided by the display's densityDpi.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import X._0eaB;

public final class NoticeSmoothScroller extends _0eaB {
    public NoticeSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int LJIILJJIL() {
        return -1;
    }

    @Override
    public final int LJIILL() {
        return -1;
    }

    @Override
    public final float LJIIJJI(DisplayMetrics densityDpi) {
        if (densityDpi != null) {
            // The int densityDpi is promoted to float before dividing. Example: 160 dpi gives
            // 0.3125 and 480 dpi gives about 0.104.
            return 50.0f / densityDpi.densityDpi;
        }
        throw new NullPointerException("densityDpi");
    }
}
