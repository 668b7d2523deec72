/*
 * Draws a two-dot loading indicator: two circles in fixed colors cross each other inside a square,
 * one swelling as the other shrinks, with their overlap blended by DARKEN. startLoading makes
 * onDraw compute progress from the clock and redraw about every 17 ms, while setProgress pins a
 * caller-given position. prepareAnimation sizes the square, from a 36 dp default shrunk to the
 * measured size, and sets measured; nothing is drawn without it. When ConfigFlagL is enabled,
 * startLoading and stopLoading also log show and hide events keyed by hashCode, and the hide event
 * carries the shown duration.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import org.json.JSONObject;

public final class LoadingDotsView extends View {
    /**
     * Serves both as View.VISIBLE in setVisibility and as the reset progress in stopLoading.
     */
    public static final int ZERO = 0;
    public float centerY;
    public final Paint paint;
    /**
     * Position within one sweep, from 0 to 1; in spinning mode onDraw overwrites it from the clock
     * on every frame.
     */
    public float progress;
    public float radius;
    /**
     * Swaps which color each circle uses; while spinning it flips after every 400 ms sweep.
     */
    public boolean reversed;
    public float startX;
    public float travelDistance;
    public final PorterDuffXfermode darkenMode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
    /**
     * Side of the square drawing area in pixels, -1 until first sized; prepareAnimation and
     * onMeasure only ever shrink it after that.
     */
    public int progressSize = -1;
    /**
     * onDraw draws while this is true or spinning is false; startLoading sets both, setProgress
     * clears both, and stopLoading clears only this one.
     */
    public boolean animating;
    public boolean spinning;
    public boolean measured;
    /**
     * Clock time in ms of the first spinning frame; -1 makes the next frame start a fresh sweep at
     * progress 0.
     */
    public long animationStart = -1;
    public final int primaryColor = ColorProtector.parseColor("#FE2C55");
    public final int secondaryColor = ColorProtector.parseColor("#25F4EE");

    public LoadingDotsView(Context context) {
        this(context, null, 6);
    }

    public LoadingDotsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public LoadingDotsView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of i drops the attribute set: the one-argument constructor passes 6 (6 & 2 = 2, so
        // null) and the two-argument one passes 4 (4 & 2 = 0, so kept).
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        this.paint = paint;
    }

    public final void prepareAnimation() {
        this.animationStart = -1;
        if (this.progressSize <= 0) {
            setProgressBarInfo(DimensionUtils3.toPixels(DpConverter2.dpToPx(36)));
        }
        // Both measured sides are 0 before the first layout pass, so the size >= 1 check keeps the
        // default; afterwards a smaller side wins, e.g. a default of 108 px in an 80×60 view
        // becomes 60.
        int size = Math.min(getMeasuredHeight(), getMeasuredWidth());
        if (size >= 1 && size < this.progressSize) {
            setProgressBarInfo(size);
        }

        this.measured = true;
    }

    public final void setProgress(float value, boolean reversed) {
        // Sizes the area on first use so that onDraw's measured check passes.
        if (!this.measured) {
            prepareAnimation();
        }
        this.progress = value;
        // With spinning cleared, onDraw keeps this value instead of deriving it from the clock.
        this.animating = false;
        this.spinning = false;
        this.reversed = reversed;
        postInvalidate();
    }

    public final void startLoading() {
        try {
            if (ConfigFlagL.isEnabled()) {
                LazyValue showTimestamps = LoadingStatsReporter.showTimestamps;
                // Records the show time only once per hashCode, so repeated starts neither reset
                // the duration clock nor log a second show event.
                if (((TimestampCache) showTimestamps.getValue()).get(hashCode()) == null) {
                    ((TimestampCache) showTimestamps.getValue()).put(hashCode(), System.currentTimeMillis());
                    JSONObject params = new JSONObject();
                    Activity activity = ActivityResolver.findActivity(getContext());
                    String fragmentTag = "";
                    String localClassName;
                    if (activity == null || (localClassName = activity.getLocalClassName()) == null) {
                        localClassName = "";
                    }
                    params.put("page_key", localClassName);
                    params.put("network_status", LoadingStatsReporter.getNetworkStatus());
                    Fragment fragment = FragmentResolver.findFragment(this);
                    params.put("host_fragment", fragment != null ? fragment.getClass().getName() : "");
                    if (fragment != null) {
                        String tag = fragment.getTag();
                        if (tag != null) {
                            fragmentTag = tag;
                        }
                    }
                    params.put("fragment_tag", fragmentTag);
                    MonitorLogger.log("loading_view_show", null, params, null);
                    EventLogger.logEvent("loading_view_show", params);
                }
            }
            // Also resets animationStart, so the sweep restarts from 0 on the next frame.
            prepareAnimation();
            this.animating = true;
            this.spinning = true;
            postInvalidate();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void stopLoading() {
        try {
            if (ConfigFlagL.isEnabled()) {
                Long shownAt = (Long) ((TimestampCache) LoadingStatsReporter.showTimestamps.getValue()).get(hashCode());
                // A hide event is logged only when a show time was recorded; show_duration is the
                // milliseconds since then.
                if (shownAt != null) {
                    long shownAtMillis = shownAt;
                    JSONObject params = new JSONObject();
                    Activity activity = ActivityResolver.findActivity(getContext());
                    String fragmentTag = "";
                    String localClassName;
                    if (activity == null || (localClassName = activity.getLocalClassName()) == null) {
                        localClassName = "";
                    }
                    params.put("page_key", localClassName);
                    params.put("network_status", LoadingStatsReporter.getNetworkStatus());
                    params.put("show_duration", System.currentTimeMillis() - shownAtMillis);
                    Fragment fragment = FragmentResolver.findFragment(this);
                    params.put("host_fragment", fragment != null ? fragment.getClass().getName() : "");
                    if (fragment != null) {
                        String tag = fragment.getTag();
                        if (tag != null) {
                            fragmentTag = tag;
                        }
                    }
                    params.put("fragment_tag", fragmentTag);
                    MonitorLogger.log("loading_view_hide", null, params, null);
                    EventLogger.logEvent("loading_view_hide", params);
                }
            }
            // With animating false and spinning still true, onDraw's condition fails, so no
            // further frame is posted and the redraw loop ends; clearing measured makes the next
            // start re-run sizing.
            this.animating = false;
            this.measured = false;
            this.progress = ZERO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the redraw loop and logs the hide event when the view leaves its window.
        stopLoading();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((this.animating || (!this.spinning)) && this.measured) {
            float value1;
            if (this.spinning) {
                long time = System.nanoTime() / 1000000;
                if (this.animationStart < 0) {
                    this.animationStart = time;
                }
                // Each sweep lasts 400 ms: 1100 ms after the start gives 2.75, cycle 2 is even so
                // reversed is false, and 0.75 stays as progress.
                this.progress = (time - this.animationStart) / 400.0F;
                this.reversed = ((int) this.progress & 1) == 1;
                this.progress -= (int) this.progress;
            }
            float value = this.progress;
            // Quadratic ease-in-out, slow at both ends; both branches give 0.5 at 0.5, 0.25 maps
            // to 0.125, and 0.75 maps to 0.875.
            if (value < 0.5) {
                value1 = 2 * value * value;
            } else {
                value1 = 2 * value * (2 - value) - 1;
            }
            // An offscreen layer over the square makes DARKEN blend the second circle only with
            // the first, not with what lies beneath the view.
            int sc = canvas.saveLayer(0, 0, this.progressSize, this.progressSize, this.paint, Canvas.ALL_SAVE_FLAG);

            float cx = this.startX + this.travelDistance * value1;
            float val;
            // Triangle wave that peaks at 1 mid-sweep; eased values 0.25 and 0.75 both give 0.5.
            if (value1 < 0.5) {
                val = value1 * 2;
            } else {
                val = 2 - value1 * 2;
            }
            // The first circle grows to at most 1.25 times radius, while the second shrinks to
            // 0.625 times radius.
            float r1 = this.radius + val * 0.25f * this.radius;
            this.paint.setColor(this.reversed ? this.secondaryColor : this.primaryColor);
            canvas.drawCircle(cx, this.centerY, r1, this.paint);

            // Mirrored across the square, so the second circle moves the other way and the two
            // cross at the centre.
            cx = this.progressSize - cx;
            float r2 = this.radius - val * 0.375f * this.radius;
            this.paint.setColor(this.reversed ? this.primaryColor : this.secondaryColor);
            this.paint.setXfermode(darkenMode);
            canvas.drawCircle(cx, this.centerY, r2, this.paint);
            this.paint.setXfermode(null);
            canvas.restoreToCount(sc);

            // Schedules the next frame about 17 ms later for as long as the draw condition above
            // holds.
            postInvalidateDelayed(17);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));

        // Only shrinks a size that is already set; while progressSize is -1 no size passes the
        // check.
        if (size >= 1 && size < this.progressSize) {
            setProgressBarInfo(size);
        }

    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public final void setProgressBarInfo(int px) {
        // Sizes of zero or less are ignored; px = 100 gives centerY 50, radius 16, startX 32 and
        // travelDistance 36, so one circle moves from x 32 to 68 and its mirror from 68 to 32.
        if (px > 0) {
            this.progressSize = px;
            this.centerY = px / 2f;
            this.radius = (px >> 1) * 0.32f;
            this.startX = px * 0.16f + this.radius;
            this.travelDistance = px - this.startX * 2;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE or GONE, anything other than VISIBLE (0), stops loading and logs the hide
        // event.
        if (visibility != ZERO) {
            stopLoading();
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates as it is; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
