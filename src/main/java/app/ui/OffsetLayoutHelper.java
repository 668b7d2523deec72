/*
 * Smooth scroller that shifts each child's snap offset by offset minus baseOffset and reports -1
 * as its fixed span.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class OffsetLayoutHelper extends SmoothScrollerBase {
    public final int offset;
    public final int baseOffset;

    public OffsetLayoutHelper(int offset, int baseOffset, Context context) {
        super(context);
        this.offset = offset;
        this.baseOffset = baseOffset;
    }

    @Override
    public final int getOffsetForChild(int targetSnapPosition, View view) {
        // Adds offset and subtracts baseOffset from the inherited result. For example, a base of
        // 40 with offset 24 and baseOffset 10 gives 54.
        return (super.getOffsetForChild(targetSnapPosition, view) + this.offset) - this.baseOffset;
    }

    @Override
    public final int getFixedSpan() {
        return -1;
    }
}
