/*
 * A timeline track block for a filter item: its width comes from the filter's time span divided by
 * the inherited scale, and its height is a fixed 20 dp. updateScale stores new scale values, then
 * updateBounds recomputes the body and border rectangles that onDraw paints, and invalidate
 * redraws. A text label child is measured and laid out at the block's inherited width and height.
 * A touch down schedules the long-click runnable after the platform long-press timeout; lifting
 * the finger cancels it and reports a click to the listener, and a cancel only cancels it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

public final class FilterView extends BaseTimelineView {
    public FilterClickListener listener;
    public final FilterBean2 bean;
    public final Paint bodyPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final TuxTextView label;
    /**
     * Thickness of the outline; updateBounds insets the border rectangle by half of it.
     */
    public final float strokeWidth = TimeFormatUtil.dpToPx(0.5f, getContext());
    public final float trackHeight = TimeFormatUtil.dpToPx(20.0f, getContext());
    public final float cornerRadius = TimeFormatUtil.dpToPx(0.0f, getContext());
    public final RectF bodyRect = new RectF();
    public final RectF borderRect = new RectF();
    public FilterLongClickRunnable longTimeClickRunnable;

    @Override
    public final float getContentHeight() {
        return this.trackHeight;
    }

    @Override
    public final float getContentWidth() {
        // Width is a time length divided by getScaleRuler(); for example, start 1000, end 3000 and
        // a ruler of 10 give 200.
        FilterBean2 filterBean = this.bean;
        long j = filterBean.endTime;
        // An end time of -2 takes its length from the request
        if (j == -2) {
            return (getRequest().getDuration() * 1.0f) / getScaleRuler();
        }
        return ((float) (j - filterBean.startTime)) / getScaleRuler();
    }

    @Override
    public final void updateBounds() {
        super.updateBounds();
        // The body is inset 2 px on each side horizontally. The border sits half a stroke inside
        // the body so the whole outline falls within the body's edges.
        this.bodyRect.left = 2.0f;
        this.bodyRect.top = 0.0f;
        this.bodyRect.right = getHopeWidth() - 2.0f;
        this.bodyRect.bottom = this.trackHeight;
        this.borderRect.left = this.bodyRect.left + (this.strokeWidth / 2.0f);
        this.borderRect.top = this.bodyRect.top + (this.strokeWidth / 2.0f);
        this.borderRect.right = this.bodyRect.right - (this.strokeWidth / 2.0f);
        this.borderRect.bottom = this.bodyRect.bottom - (this.strokeWidth / 2.0f);
    }

    /**
     * Stores f in cutSameHelper and j in levelTime, then rebuilds the rectangles before
     * invalidating, so the next onDraw uses bounds for the new scale.
     */
    public final void updateScale(float f, long j) {
        this.cutSameHelper = f;
        this.levelTime = j;
        updateBounds();
        invalidate();
    }

    public final FilterBean2 getBean() {
        return this.bean;
    }

    public final FilterLongClickRunnable getLongTimeClickRunnable() {
        return this.longTimeClickRunnable;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(this.bodyRect, this.cornerRadius, this.cornerRadius, this.bodyPaint);
        canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.strokePaint);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // The label is placed 20 px in from each side and fills the full inherited height.
        this.label.layout(20, 0, (int) ((getHopeWidth() - 20.0f) + 0.0f), (int) getHopeHeight());
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The label and this view both take exactly the inherited width and height, whatever the
        // parent's measure specs ask for.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) getHopeWidth(), View.MeasureSpec.EXACTLY);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec((int) getHopeHeight(), View.MeasureSpec.EXACTLY);
        this.label.measure(makeMeasureSpec, makeMeasureSpec2);
        setMeasuredDimension((int) getHopeWidth(), (int) getHopeHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getX();
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions 0, 1 and 3 are down, up and cancel. Every event returns true, so this
        // view keeps receiving the rest of the gesture.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                // Removing the pending runnable on up stops a short tap from also firing the long
                // press.
                HandlerHook.viewRemoveCallbacks(this, this.longTimeClickRunnable);
                FilterClickListener clickListener = this.listener;
                if (clickListener != null) {
                    clickListener.onFilterClick(this.bean);
                    return true;
                }
            } else if (actionMasked == 3) {
                HandlerHook.viewRemoveCallbacks(this, this.longTimeClickRunnable);
                return true;
            }
            return true;
        }
        // Dereferences the runnable, so a null one throws a NullPointerException here before
        // anything is posted.
        this.longTimeClickRunnable.getClass();
        motionEvent.getX();
        motionEvent.getY();
        HandlerHook.viewPostDelay(this, this.longTimeClickRunnable, ViewConfiguration.getLongPressTimeout());
        return true;
    }

    public final void setListener(FilterClickListener filterClickListener) {
        this.listener = filterClickListener;
    }

    public final void setLongTimeClickRunnable(FilterLongClickRunnable filterLongClickRunnable) {
        this.longTimeClickRunnable = filterLongClickRunnable;
    }

    public FilterView(Context context, FilterBean2 filterBean, RangeProvider rangeProvider) {
        super(context, rangeProvider);
        this.bean = filterBean;
        // A view group skips onDraw unless this is cleared, and the rectangles would not be
        // painted.
        setWillNotDraw(false);
        this.bodyPaint.setAntiAlias(true);
        this.bodyPaint.setColor(-15658735);
        this.bodyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(-16777216);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setTextSize(12.0f);
        tuxTextView.setTextColor(-16777216);
        tuxTextView.setGravity(8388627);
        tuxTextView.setSingleLine();
        this.label = tuxTextView;
        addView(this.label);
        // Replaces the body colour set above, so this later value is the one drawn.
        this.bodyPaint.setColor(-1317406);
        ViewAttachTracker.track(this);
        // Halves the opacity of the whole view, label included.
        setAlpha(0.5f);
        this.label.setText("Filter");
        this.longTimeClickRunnable = new FilterLongClickRunnable(this);
    }

    /**
     * The argument is ignored; the call only requests a redraw.
     */
    public void setSelectAnimF(float f) {
        invalidate();
    }
}
