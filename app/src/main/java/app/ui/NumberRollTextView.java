/*
 * A text view built with the R.attr.yd style attribute. It stores count, endPosition, speed and
 * taskInterval as plain fields with getters and setters, and nothing shown here reads them.
 * setText passes straight through to the parent class.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class NumberRollTextView extends TuxTextView {
    public int count;
    public int endPosition;
    /**
     * speed starts at 40 and taskInterval at 25 until a setter changes them.
     */
    public int speed = 40;
    public int taskInterval = 25;

    public NumberRollTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.yd);
    }

    public final int getCount() {
        return this.count;
    }

    public final int getEndPosition() {
        return this.endPosition;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final int getTaskInterval() {
        return this.taskInterval;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public final void setEndPosition(int i) {
        this.endPosition = i;
    }

    public final void setSpeed(int i) {
        this.speed = i;
    }

    public final void setTaskInterval(int i) {
        this.taskInterval = i;
    }

    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
    }
}
