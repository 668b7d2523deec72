/*
 * Displays text that scrolls as a marquee only between calls to startMarquee and stopMarquee. The
 * view ignores touches, window focus changes and fading edges. Its layout and text direction are
 * fixed once, in the constructor. startMarquee and stopMarquee flip marqueePaused and toggle
 * selection and focusability. While not paused, onLayout re-arms the marquee after every layout
 * pass that leaves room for text.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MarqueeTextView4 extends ScalableTextView2 {

    /**
     * Starts true so onLayout does not begin scrolling until startMarquee is called.
     */
    public boolean marqueePaused = true;

    /**
     * The defaults 1 and 4 are Android's RTL layout and RTL text direction constants; the
     * constructor overwrites both.
     */
    public int layoutDirectionValue = 1;

    public int textDirectionValue = 4;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Returning false dispatches nothing to this view, so it never reacts to or consumes a
        // touch.
        return false;
    }

    @Override
    public int getLayoutDirection() {
        return this.layoutDirectionValue;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return 0.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return 0.0f;
    }

    @Override
    public int getTextDirection() {
        return this.textDirectionValue;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    public final void startMarquee() {
        this.marqueePaused = false;
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // TextView scrolls a MARQUEE ellipsize only while the view is selected or focused, so
        // selecting it starts the scroll.
        setSelected(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public final void stopMarquee() {
        this.marqueePaused = true;
        // Clearing selection halts scrolling; the ellipsize stays MARQUEE, so startMarquee can
        // resume it.
        setSelected(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    public MarqueeTextView4(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Layout and text direction follow the app's right-to-left setting
        this.layoutDirectionValue = DisplayUtils3.isRtl() ? 1 : 0;
        this.textDirectionValue = !DisplayUtils3.isRtl() ? 3 : 4;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width minus compound paddings is the space left for text; with zero or less nothing is
        // restarted, and the false-then-true selection makes the marquee restart against the new
        // width.
        if (!this.marqueePaused && getRight() - getLeft() - getCompoundPaddingLeft() - getCompoundPaddingRight() > 0) {
            setSelected(false);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSelected(true);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
    }
}
