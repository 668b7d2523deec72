/*
 * Smooth scroller that only overrides getFixedSpan to return -1.
 */
package app.ui;

import android.content.Context;

public final class FixedLayoutHelper extends SmoothScrollerBase {
    public FixedLayoutHelper(Context context) {
        super(context);
    }

    @Override
    public final int getFixedSpan() {
        return -1;
    }
}
