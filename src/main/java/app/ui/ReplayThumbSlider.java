/*
 * Custom horizontal slider view that draws a rounded track and a rounded thumb and lets the user
 * drag the thumb. It reports the thumb position as a fraction of its travel range. onMeasure and
 * onSizeChanged fix the range minX..maxX so that the thumb center stays half a thumb width inside
 * the padding. onDraw paints from thumbX, touch moves thumbX and notifies the listener, and
 * setPercentage places the thumb from code. Touches do nothing unless start is true. setDisabled
 * swaps colors and blocks dragging. A settings flag chooses between two thumb sizes and turns on
 * haptic feedback when the thumb is grabbed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.a;

import com.bytedance.android.live.settings.LiveHostReplayUISettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class ReplayThumbSlider extends View {
    /**
     * Gate for touch handling. While false, onTouchEvent consumes every event without moving the
     * thumb.
     */
    public boolean start;
    /**
     * Offset between the finger and the thumb center, taken at ACTION_DOWN. Each move subtracts it
     * so the thumb does not jump under the finger.
     */
    public float downX;
    /**
     * Limits for the thumb center: maxX is width minus paddingEnd minus half the thumb width, and
     * minX is paddingStart plus half the thumb width.
     */
    public float maxX;
    public float minX;
    public Vibrator vibrator;
    public float viewHeight;
    /**
     * When true, grabbing the thumb shows a toast instead of starting a drag, and setPercentage
     * does nothing.
     */
    public boolean ignoreDrag;
    /**
     * The constructor replaces these initial colors with theme attribute values.
     */
    public int trackColor = -16777216;
    public int thumbColor = -1;
    public final float cornerRadius = DisplayUtils3.dpToPx(2.0f);
    public final Paint trackPaint = new Paint();
    public final Paint thumbPaint = new Paint();
    public final RectF trackRect = new RectF();
    public final RectF thumbRect = new RectF();
    public final float thumbHeight;
    public final float thumbWidth;
    public final float thumbCornerRadius;
    /**
     * Tolerance of 0.001. It suppresses listener calls for tiny changes, and onMeasure uses it to
     * treat thumbX as not yet placed.
     */
    public final float epsilon;
    public PercentageListener motionEventMoveListener;
    public float viewWidth;
    public float thumbX;
    public ObservableValue<Boolean> scrolling;
    /**
     * Starts at -1, so the first fraction computed in 0..1 differs by at least 1 and is always
     * reported.
     */
    public float lastPercentage;

    public ReplayThumbSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.scrolling = new ObservableValue<>(false);
        this.trackColor = a.LIZIZ(R.attr.dz, getContext());
        this.thumbColor = a.LIZIZ(R.attr.e5, getContext());
        this.trackPaint.setAntiAlias(true);
        this.thumbPaint.setAntiAlias(true);
        this.trackPaint.setColor(this.trackColor);
        this.thumbPaint.setColor(this.thumbColor);
        // With the setting on, the thumb is 20 dp tall and 16 dp wide with 6 dp corners. Otherwise
        // it is 10 dp tall and 24 dp wide with 2 dp corners.
        if (LiveHostReplayUISettings.INSTANCE.getEnable()) {
            this.thumbHeight = DisplayUtils3.dpToPx(20.0f);
            this.thumbWidth = DisplayUtils3.dpToPx(16.0f);
            this.thumbCornerRadius = DisplayUtils3.dpToPx(6.0f);
        } else {
            this.thumbHeight = DisplayUtils3.dpToPx(10.0f);
            this.thumbWidth = DisplayUtils3.dpToPx(24.0f);
            this.thumbCornerRadius = DisplayUtils3.dpToPx(2.0f);
        }
        this.epsilon = 0.001f;
        this.lastPercentage = -1.0f;
    }

    /**
     * Computes (thumbX - minX) / (maxX - minX). For example, minX 10, maxX 110 and thumbX 60 give
     * 0.5. The listener is called only if the value moved more than epsilon since the last report.
     * A collapsed range before layout is skipped, which avoids dividing by zero. The fraction is
     * in left-to-right pixel terms, while setPercentage mirrors its input in RTL.
     */
    public final void notifyPercentageChanged() {
        float f = this.maxX;
        float f2 = this.minX;
        if (f != f2) {
            float f3 = (this.thumbX - f2) / (f - f2);
            if (Math.abs(this.lastPercentage - f3) > this.epsilon) {
                this.lastPercentage = f3;
                PercentageListener setMotionEventMoveListener = this.motionEventMoveListener;
                if (setMotionEventMoveListener != null) {
                    setMotionEventMoveListener.onPercentageChanged(f3);
                }
            }
        }
    }

    /**
     * Sets both paints to the disabled or normal theme colors and redraws. ignoreDrag follows the
     * same flag.
     */
    public final void setDisabled(boolean z) {
        if (z) {
            this.thumbColor = a.LIZIZ(R.attr.ds, getContext());
            this.trackColor = a.LIZIZ(R.attr.bs, getContext());
        } else {
            this.thumbColor = a.LIZIZ(R.attr.e5, getContext());
            this.trackColor = a.LIZIZ(R.attr.dz, getContext());
        }
        this.thumbPaint.setColor(this.thumbColor);
        this.trackPaint.setColor(this.trackColor);
        invalidate();
        this.ignoreDrag = z;
    }

    public final boolean getIgnoreDrag() {
        return this.ignoreDrag;
    }

    /**
     * Uses the same formula as notifyPercentageChanged, but returns 0 while the range is
     * collapsed.
     */
    public final float getPercentage() {
        float f = this.maxX;
        float f2 = this.minX;
        if (f == f2) {
            return 0.0f;
        }
        return (this.thumbX - f2) / (f - f2);
    }

    public final ObservableValue<Boolean> getScrolling() {
        return this.scrolling;
    }

    public final boolean getStart() {
        return this.start;
    }

    public final int getThumbColor() {
        return this.thumbColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track fills the padded content box in both directions.
        float paddingTop = (this.viewHeight - ((float) getPaddingTop())) - ((float) getPaddingBottom());
        float paddingStart = (this.viewWidth - ((float) getPaddingStart())) - ((float) getPaddingEnd());
        this.trackRect.set((float) getPaddingStart(), (float) getPaddingTop(), ((float) getPaddingStart()) + paddingStart, ((float) getPaddingTop()) + paddingTop);
        RectF rectF = this.trackRect;
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, this.trackPaint);
        // The thumb is centered horizontally on thumbX and vertically in the whole view height,
        // ignoring padding. For example, a height of 40 and a thumbHeight of 20 place it from y 10
        // to 30.
        this.thumbRect.set(this.thumbX - (this.thumbWidth / 2.0f), (this.viewHeight - this.thumbHeight) / 2.0f, (this.thumbX - (this.thumbWidth / 2.0f)) + this.thumbWidth, ((this.viewHeight - this.thumbHeight) / 2.0f) + this.thumbHeight);
        RectF rectF2 = this.thumbRect;
        float f2 = this.thumbCornerRadius;
        canvas.drawRoundRect(rectF2, f2, f2, this.thumbPaint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.viewWidth = (float) getMeasuredWidth();
        this.viewHeight = (float) getMeasuredHeight();
        this.minX = ((float) getPaddingStart()) + (this.thumbWidth / 2.0f);
        // Both limits must be recomputed whenever the width or padding changes, because drag
        // clamping and percentage math read them directly.
        this.maxX = (this.viewWidth - ((float) getPaddingEnd())) - (this.thumbWidth / 2.0f);
        // Until a position is set, the thumb sits at the start edge (the right edge in RTL).
        if (this.thumbX <= this.epsilon) {
            if (RtlUtils6.isDefaultRtl()) {
                this.thumbX = this.maxX;
            } else {
                this.thumbX = this.minX;
            }
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.viewWidth = (float) i;
        this.viewHeight = (float) i2;
        this.minX = ((float) getPaddingStart()) + (this.thumbWidth / 2.0f);
        this.maxX = (this.viewWidth - ((float) getPaddingEnd())) - (this.thumbWidth / 2.0f);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true while not started keeps receiving the gesture without acting on it.
        if (!this.start) {
            return true;
        }
        if (event != null) {
            Integer valueOf = Integer.valueOf(event.getActionMasked());
            if (valueOf != null) {
                // Action codes: 3 (cancel) and 1 (up) fall through to the reset below, 2 (move)
                // drags, and 0 (down) tests for a grab. Any other action clears scrolling and
                // declines the event.
                if (valueOf.intValue() != 3) {
                    if (valueOf.intValue() != 1) {
                        if (valueOf.intValue() != 2) {
                            if (valueOf.intValue() != 0) {
                                this.scrolling.setValue(false);
                                return false;
                            }
                            // The down hit-test uses the thumb rect grown by 3 dp on every side,
                            // so a near miss still grabs the thumb.
                            float dpToPx = DisplayUtils3.dpToPx(3.0f);
                            RectF rectF = this.thumbRect;
                            if (new RectF(rectF.left - dpToPx, rectF.top - dpToPx, rectF.right + dpToPx, rectF.bottom + dpToPx).contains(event.getX(), event.getY())) {
                                if (LiveHostReplayUISettings.INSTANCE.getEnable()) {
                                    // Vibrates only when the setting is on and the configured
                                    // duration is positive. The vibrator service is looked up once
                                    // and cached in the field.
                                    long j = LiveHostReplayUISettings.getValue().vibrationTime;
                                    if (j > 0) {
                                        if (this.vibrator == null) {
                                            this.vibrator = (Vibrator) ViewUtils5.getSystemService(getContext(), "vibrator");
                                        }
                                        Vibrator vibrator2 = this.vibrator;
                                        if (vibrator2 != null) {
                                            vibrator2.vibrate(j);
                                        }
                                    }
                                }
                                // A disabled slider shows a toast and still returns true, but
                                // scrolling stays false, so later moves do not drag.
                                if (this.ignoreDrag) {
                                    Context context = getContext();
                                    if (context != null) {
                                        Activity findActivity = TuxDialogHelper.findActivity(context);
                                        if (findActivity != null) {
                                            ToastBuilder6 toastBuilder = new ToastBuilder6(findActivity);
                                            toastBuilder.setTextRes(R.string.n6c);
                                            toastBuilder.show();
                                        }
                                    }
                                } else {
                                    this.downX = event.getX() - this.thumbX;
                                    this.scrolling.setValue(true);
                                    // Stops the parent from intercepting, so a scrolling container
                                    // cannot take over the drag.
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                                // A down outside the enlarged thumb returns false, so the view
                                // gets no further events for that gesture.
                                return true;
                            }
                            return false;
                        }
                        // Candidate thumb center: the finger x minus the grab offset.
                        float x = event.getX() - this.downX;
                        if (this.scrolling.value.booleanValue()) {
                            float f = this.minX;
                            if (x <= this.maxX && f <= x) {
                                this.thumbX = x;
                                notifyPercentageChanged();
                                invalidate();
                                return true;
                            }
                        }
                        // Outside the range, the thumb clamps to the nearest end. For example,
                        // with minX 10, a candidate of 4 sets thumbX to 10 and reports 0.
                        if (this.scrolling.value.booleanValue()) {
                            float f2 = this.minX;
                            if (x < f2) {
                                this.thumbX = f2;
                                notifyPercentageChanged();
                                invalidate();
                                return true;
                            }
                            float f3 = this.maxX;
                            if (x > f3) {
                                this.thumbX = f3;
                                notifyPercentageChanged();
                                invalidate();
                                return true;
                            }
                        }
                        // Move events are consumed even when no drag is active.
                        return true;
                    }
                }
                // Up or cancel ends the drag, clears the offset and lets the parent intercept
                // again.
                this.scrolling.setValue(false);
                this.downX = 0.0f;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        // A null event only clears scrolling.
        this.scrolling.setValue(false);
        return false;
    }

    public final void setIgnoreDrag(boolean z) {
        this.ignoreDrag = z;
    }

    public final void setMotionEventMoveListener(PercentageListener setMotionEventMoveListener) {
        this.motionEventMoveListener = setMotionEventMoveListener;
    }

    /**
     * Ignored while ignoreDrag is set and for NaN input. In RTL the fraction is mirrored, then
     * clamped to 0..1 and mapped onto the range. For example, 0.25 with minX 10 and maxX 110 gives
     * thumbX 35, or 85 in RTL. The listener is not notified.
     */
    public final void setPercentage(float f) {
        if (this.ignoreDrag) {
            return;
        }
        if (!Float.isNaN(f)) {
            float f2 = RtlUtils6.isRtl(getContext()) ? 1.0f - f : f;
            if (f2 > 1.0f) {
                f2 = 1.0f;
            } else if (f2 < 0.0f) {
                f2 = 0.0f;
            }
            this.thumbX = ((this.maxX - this.minX) * f2) + this.minX;
            invalidate();
        }
    }

    /**
     * Replaces the observable, so holders of the old one stop seeing updates from this view.
     */
    public final void setScrolling(ObservableValue<Boolean> observableValue) {
        this.scrolling = observableValue;
    }

    public final void setStart(boolean z) {
        this.start = z;
    }

    public final void setThumbColor(int i) {
        this.thumbColor = i;
    }
}
