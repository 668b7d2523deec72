/*
 * A linear layout that keeps a text label showing a seek bar's progress, centred horizontally over
 * the thumb position. The label and the seek bar are taken as the first and second children after
 * inflation. The label is placed once, at the first measure in which the seek bar has a width, and
 * again after every touch event the layout handles. RtlSeekBarWithLabel overrides the placement.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarWithLabel extends LinearLayout {
    public SeekBar seekBar;
    public TextView label;
    public boolean needsLayout = true;

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        if (dispatchTouchEvent) {
            // Repositioned only when the touch was handled, because that is when progress may have
            // changed.
            positionLabel();
        }
        return dispatchTouchEvent;
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed: if the children are in a different order or of other types, this
        // throws ClassCastException.
        this.label = (TextView) getChildAt(0);
        this.seekBar = (SeekBar) getChildAt(1);
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        SeekBar seekBar2 = this.seekBar;
        // needsLayout limits this to one call; later updates come from touch dispatch.
        if (seekBar2 != null && seekBar2.getMeasuredWidth() != 0 && this.needsLayout) {
            positionLabel();
            this.needsLayout = false;
        }
    }

    public void positionLabel() {
        if (this.seekBar != null && this.label != null) {
            int paddingLeft = this.seekBar.getPaddingLeft();
            int paddingRight = this.seekBar.getPaddingRight();
            int measuredWidth = (this.seekBar.getMeasuredWidth() - paddingLeft) - paddingRight;
            int progress = this.seekBar.getProgress();
            this.label.setText(String.valueOf(progress));
            double d = (double) paddingLeft;
            // Treats progress as a 0 to 100 value: with 20px left padding, a 200px track and
            // progress 25, thumbX is 20 + 200 × 0.25 = 70.
            double thumbX = (((double) measuredWidth) * (((double) progress) / 100.0d)) + d;
            double labelWidth = (double) this.label.getMeasuredWidth();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.label.getLayoutParams());
            // Centres the label on the thumb: a 30px label gets a leftMargin of 70 - 15 = 55, and
            // near the start the margin can go negative.
            layoutParams.leftMargin = (int) (thumbX - (labelWidth / 2.0d));
            ViewUtils5.setLayoutParams(this.label, layoutParams);
        }
    }

    public SeekBarWithLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
