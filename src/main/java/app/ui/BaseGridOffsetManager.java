/*
 * Smooth-scroller variant that shifts the parent's computed scroll offset by a fixed amount given
 * at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class BaseGridOffsetManager extends SmoothScrollerBase {
    public final int offset;

    public BaseGridOffsetManager(Context context, int offset) {
        super(context);
        this.offset = offset;
    }

    @Override
    public final int calculateScrollOffset(int position, View view) {
        // Example: a base result of 200 with offset 48 gives 248.
        return super.calculateScrollOffset(position, view) + this.offset;
    }

    @Override
    public final int getMaxSpan() { return -1; }
}
