/*
 * A TextView whose marquee scrolling follows its selected state. pauseMarquee and resumeMarquee
 * change marqueePaused and the selection together, and onLayout re-selects the view while the flag
 * is false. Touches and window focus changes are ignored, so only those calls and layout change
 * the selection.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MarqueeTextView3 extends ScalableTextView2 {
    /**
     * Starts true. While it is false, each layout that leaves a positive text width re-selects the
     * view.
     */
    public boolean marqueePaused = true;

    public MarqueeTextView3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    public final void pauseMarquee() {
        this.marqueePaused = false;
        setSelected(true);
    }

    public final void resumeMarquee() {
        this.marqueePaused = true;
        setSelected(false);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves every touch event unconsumed by this view.
        return false;
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Re-select so the marquee restarts with the new text width
        if (!this.marqueePaused && (getRight() - getLeft()) - getCompoundPaddingLeft() - getCompoundPaddingRight() > 0) {
            setSelected(false);
            setSelected(true);
        }
    }
}
