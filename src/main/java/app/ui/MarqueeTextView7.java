/*
 * TextView that runs a custom marquee governed by marqueeEnabled. Enabling, or attaching while
 * enabled, calls startMarquee, which cancels any pending scrollTask, stops the current scroller,
 * applies RTL text direction and reposts scrollTask; disabling or detaching cancels the task,
 * stops the scroller and turns off horizontal scrolling and fading edges. setText stops and
 * discards the scroller.
 */
package app.ui;

import Y.ARunnableS115S0100000_30;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class MarqueeTextView7 extends ToolsTextView {
    public MarqueeScroller scroller;
    public int endPosition;
    public boolean marqueeEnabled;
    /**
     * count, speed and taskInterval default to -1, 40 and 25 and are only stored and returned in
     * this class.
     */
    public int count = -1;
    public int speed = 40;
    public int taskInterval = 25;
    public final ARunnableS115S0100000_30 scrollTask = new ARunnableS115S0100000_30(this, 59);

    public MarqueeTextView7(Context context) {
        super(context, null, 0);
    }

    public final void startMarquee() {
        HandlerHook.viewRemoveCallbacks(this, this.scrollTask);
        MarqueeScroller marqueeScroller = this.scroller;
        if (marqueeScroller != null && !marqueeScroller.stopped) {
            marqueeScroller.stopped = true;
        }
        // 1 is View.LAYOUT_DIRECTION_RTL and text direction 4 is TEXT_DIRECTION_RTL; invalidate
        // and requestLayout make the change show.
        if (getLayoutDirection() == 1) {
            setTextDirection(4);
            setLayoutDirection(1);
            invalidate();
            requestLayout();
        }
        // Posted with no delay rather than run inline, so it runs from the view's message queue
        // after startMarquee returns.
        HandlerHook.viewPostDelay(this, this.scrollTask, 0L);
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

    /**
     * Reports focus exactly when the marquee is enabled, regardless of real input focus, so
     * focus-dependent TextView behaviour follows the flag.
     */
    @Override
    public final boolean isFocused() {
        return this.marqueeEnabled;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.marqueeEnabled) {
            startMarquee();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HandlerHook.viewRemoveCallbacks(this, this.scrollTask);
        MarqueeScroller marqueeScroller = this.scroller;
        if (marqueeScroller != null && !marqueeScroller.stopped) {
            marqueeScroller.stopped = true;
        }
        setHorizontallyScrolling(false);
        setHorizontalFadingEdgeEnabled(false);
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public final void setEndPosition(int i) {
        this.endPosition = i;
    }

    public final void setMarqueeEnable$lib_runtime_release(boolean z) {
        // Repeating the current value does nothing, so an enabled marquee is not restarted.
        if (this.marqueeEnabled != z) {
            this.marqueeEnabled = z;
            if (!z) {
                HandlerHook.viewRemoveCallbacks(this, this.scrollTask);
                MarqueeScroller marqueeScroller = this.scroller;
                if (marqueeScroller != null && !marqueeScroller.stopped) {
                    marqueeScroller.stopped = true;
                }
                setHorizontallyScrolling(false);
                setHorizontalFadingEdgeEnabled(false);
                return;
            }
            startMarquee();
        }
    }

    public final void setSpeed(int i) {
        this.speed = i;
    }

    public final void setTaskInterval(int i) {
        this.taskInterval = i;
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        MarqueeScroller marqueeScroller = this.scroller;
        if (marqueeScroller != null && !marqueeScroller.stopped) {
            marqueeScroller.stopped = true;
        }
        // Dropped because MarqueeScroller measures the text width only once and cannot serve new
        // text.
        this.scroller = null;
        super.setText(charSequence, bufferType);
    }
}
