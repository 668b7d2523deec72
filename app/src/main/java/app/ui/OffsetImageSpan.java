/*
 * Widens a SwitchingDrawableSpan by a fixed offset.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class OffsetImageSpan extends SwitchingDrawableSpan {

    public final float offset;

    public OffsetImageSpan(final Drawable b, final float offset) {
        super(b, null);
        this.offset = offset;
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
        // With a null key the base never reports 0; a base width of 24 plus offset 3.7 truncates
        // to 27.
        return (int) (super.getSize(paint, text, start, end, fontMetricsInt) + offset);
    }
}
