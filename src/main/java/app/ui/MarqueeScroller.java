/*
 * Scrolls a MarqueeTextView7's content in small steps. step moves the scroll offset and reposts
 * itself on the view's animation queue until the current pass's remainingDistance runs out, then
 * plans the next pass: a first pass over the text width, repeat passes that jump back and cross
 * text plus view width, and a final pass toward endPosition. Widths and direction are measured
 * once at construction, so new text needs a new scroller.
 */
package app.ui;

import Y.ARunnableS101S0100000_16;
import Y.ARunnableS115S0100000_30;

public final class MarqueeScroller {
    public int endPosition;
    /**
     * Pixels left in the current pass; zero or below makes step plan the next pass.
     */
    public int remainingDistance;
    public boolean finalPass;
    public final MarqueeTextView7 marquee;
    public int speed;
    public int interval;
    public int remainingLoops;
    public boolean stopped;
    public boolean firstLoop;
    public final ARunnableS115S0100000_30 stepTask;
    public final int textWidth;
    public final int viewWidth;
    public final boolean isRtl;

    public MarqueeScroller(MarqueeTextView7 marquee) {
        this.marquee = marquee;
        this.speed = 40;
        this.interval = 10;
        this.remainingLoops = -1;
        // Starts stopped, so step returns at once until stopped is cleared.
        this.stopped = true;
        this.firstLoop = true;
        this.stepTask = new ARunnableS115S0100000_30(this, 58);
        this.textWidth = (int) marquee.getPaint().measureText(marquee.getText().toString());
        // Content width inside horizontal padding, fixed from the measurement taken at
        // construction.
        this.viewWidth = marquee.getMeasuredWidth() - marquee.getPaddingLeft() - marquee.getPaddingRight();
        this.isRtl = marquee.getLayoutDirection() == 1;
    }

    public final void step() {
        if (this.stopped) {
            return;
        }
        if (this.remainingDistance <= 0) {
            // Set up the next pass; after jumping back, scrolling resumes on the next frame.
            boolean scrollNow = false;
            int loops = this.remainingLoops;
            if (loops != 0) {
                // A negative count loops forever.
                if (loops > 0) {
                    this.remainingLoops = loops - 1;
                }
                if (this.firstLoop) {
                    this.firstLoop = false;
                    this.remainingDistance = this.textWidth;
                    scrollNow = true;
                } else {
                    // Jumps back so the text restarts just past the far edge: text 300 and view
                    // 200 give scrollBy(-500) in LTR, +500 in RTL, then a 500 pixel pass.
                    this.marquee.scrollBy((-this.textWidth - this.viewWidth) * (this.isRtl ? -1 : 1), 0);
                    this.remainingDistance = this.textWidth + this.viewWidth;
                }
            } else if (this.finalPass) {
                this.remainingDistance = 0;
                scrollNow = true;
            } else {
                if (!this.firstLoop) {
                    this.marquee.scrollBy((-this.textWidth - this.viewWidth) * (this.isRtl ? -1 : 1), 0);
                }
                // With the loop count at zero, one extra pass runs toward endPosition; afterwards
                // the finalPass branch zeroes the distance and the check below marks the scroller
                // stopped.
                this.finalPass = true;
                if (this.firstLoop) {
                    this.firstLoop = true;
                    this.remainingDistance = this.endPosition;
                } else {
                    this.remainingDistance = this.viewWidth + this.endPosition;
                }
            }
            if (!scrollNow) {
                MarqueeFrameRunner frameRunner = new MarqueeFrameRunner(this.stepTask);
                this.marquee.postOnAnimation(new ARunnableS101S0100000_16(frameRunner, 62));
                return;
            }
        }
        int remaining = this.remainingDistance;
        if (remaining <= 0) {
            this.stopped = true;
            return;
        }
        // Speed is pixels per second: speed 200 and interval 10 give 2 pixels every 10 ms, while
        // the defaults 40 and 10 give 0 and take the one-pixel branch.
        int distance = this.interval * this.speed / 1000;
        if (distance > remaining) {
            distance = remaining;
        } else if (distance <= 0) {
            // Less than one pixel per interval: move one pixel and wait longer instead.
            this.remainingDistance = remaining - 1;
            // With speed 40 this waits 25 ms per pixel, still about 40 pixels per second.
            int pixelDelay = 1000 / this.speed;
            this.marquee.scrollBy(!this.isRtl ? 1 : -1, 0);
            MarqueeStepRunner stepRunner = new MarqueeStepRunner(this.stepTask);
            this.marquee.postOnAnimationDelayed(new ARunnableS101S0100000_16(stepRunner, 62), pixelDelay);
            return;
        }
        this.remainingDistance = remaining - distance;
        this.marquee.scrollBy(distance * (this.isRtl ? -1 : 1), 0);
        MarqueeIntervalRunner intervalRunner = new MarqueeIntervalRunner(this.stepTask);
        long delay = this.interval;
        this.marquee.postOnAnimationDelayed(new ARunnableS101S0100000_16(intervalRunner, 62), delay);
    }
}
