/*
 * Text view whose marquee runs through the selected state. Unless stoppedMarquee is set, it
 * selects itself on attach and after each layout that leaves room for text, and it deselects on
 * detach. Its dispatchTouchEvent returns false, so it never consumes a touch and the touch goes
 * back to its parent.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.tux.input.TuxTextView;

public final class MarqueeTuxTextView extends TuxTextView {
    /**
     * Starts true, so no marquee runs until setStoppedMarquee(false) is called.
     */
    public boolean stoppedMarquee = true;

    public MarqueeTuxTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override // android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.stoppedMarquee) {
            setSelected(true);
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Deselecting and then reselecting restarts the scroll for the new width. This is skipped
        // when compound padding leaves no width for text.
        if (!this.stoppedMarquee && getRight() - getLeft() - getCompoundPaddingLeft() - getCompoundPaddingRight() > 0) {
            setSelected(false);
            setSelected(true);
        }
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    public final void setStoppedMarquee(boolean stopped) {
        this.stoppedMarquee = stopped;
    }
}
