/*
 * Mention text view that stores the size part of each incoming width measure spec and exposes it
 * through getHookAtMaxWidth.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class MeasuredWidthTextView extends MentionTextView {
    public int hookAtMaxWidth;

    public MeasuredWidthTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getHookAtMaxWidth() {
        return this.hookAtMaxWidth;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Stored before delegating, so it holds the offered width limit, not the final measured
        // width.
        this.hookAtMaxWidth = View.MeasureSpec.getSize(i);
        super.onMeasure(i, i2);
    }
}
