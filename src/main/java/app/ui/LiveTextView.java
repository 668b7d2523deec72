/*
 * A text view that cannot scroll and trims the space under its last line from its measured height.
 * It can also redraw on every frame and ignore touches outside the text. Exceptions thrown while
 * drawing are reported instead of propagated. onMeasure gets the trim from getSpaceExtra, which
 * caches it in spaceExtra keyed by lastLineCount. The trim is skipped when the setting captured in
 * removeExtraCheck is true.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.android.live.design.widget.SimpleLiveTextView;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePublicScreenRemoveExtraCheckSetting;

public class LiveTextView extends SimpleLiveTextView {
    public boolean alwaysInvalidate = false;

    /**
     * Read once when the view is created, so later changes to the setting do not affect views that
     * already exist.
     */
    public final boolean removeExtraCheck = LivePublicScreenRemoveExtraCheckSetting.INSTANCE.getValue();

    public boolean needCheckTouchInTextArea;

    public int spaceExtra;

    public int lastLineCount;

    public LiveTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scroll requests are swallowed, and canScrollVertically below always reports false.
     */
    @Override // scrollBy
    public final void scrollBy(int i2, int i3) {
    }

    @Override // scrollTo
    public final void scrollTo(int i2, int i3) {
    }

    @Override // canScrollVertically
    public final boolean canScrollVertically(int i2) {
        return false;
    }

    @Override // setAlpha
    public void setAlpha(float f2) {
        super.setAlpha(f2);
    }

    @Override // onDraw
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            ViewUtils.reportException(e);
        }
        // Calling invalidate from inside onDraw schedules the next draw, so the view redraws
        // continuously while alwaysInvalidate is true.
        if (this.alwaysInvalidate) {
            invalidate();
        }
    }

    /**
     * Recomputes only when the line count differs from the cached one. With no lines it returns
     * the cached value, which starts at 0.
     */
    private int getSpaceExtra() {
        if (getLineCount() == lastLineCount) {
            return spaceExtra;
        }
        lastLineCount = getLineCount();
        // Reset first so that when the condition below fails, no trim is applied for this line
        // count.
        spaceExtra = 0;
        int lastLineBaseline = lastLineCount - 1;
        Layout layout = getLayout();
        if (lastLineBaseline >= 0 && getMeasuredHeight() == layout.getHeight()) {
            Paint.FontMetricsInt fontMetricsInt = layout.getPaint().getFontMetricsInt();
            Rect bounds = new Rect();
            int lineBounds = getLineBounds(lastLineBaseline, bounds);
            // getLineBounds returns the last line's baseline. Example: bounds.bottom 100, font
            // ascent -20, line ascent -24, baseline 80, font bottom 6 gives 100 - 4 - 86 = 10 px
            // trimmed.
            spaceExtra = bounds.bottom - (fontMetricsInt.ascent - layout.getLineAscent(lastLineBaseline)) - (lineBounds + fontMetricsInt.bottom);
        }
        return spaceExtra;
    }

    @Override // onMeasure
    public void onMeasure(int i2, int i3) {
        super.onMeasure(i2, i3);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - (removeExtraCheck ? 0 : getSpaceExtra()));
    }

    @Override // onTouchEvent
    public final boolean onTouchEvent(MotionEvent event) {
        // While the check is on, only down and up events are considered. Other actions such as
        // move return false.
        if (needCheckTouchInTextArea) {
            if (event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }

            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point into layout coordinates by removing the padding and adding
            // the scroll offset.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();
            x += getScrollX();
            y += getScrollY();
            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            if (line > layout.getLineCount()) {
                return false;
            }
            // A touch beyond the horizontal extent of its line is not consumed. For a line
            // spanning 0 to 120, x = 150 returns false.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override // requestLayout
    public final void requestLayout() {
        super.requestLayout();
    }

    public void setAlwaysInvalidate(boolean z) {
        this.alwaysInvalidate = z;
    }

    public void setNeedCheckTouchInTextArea(boolean z) {
        this.needCheckTouchInTextArea = z;
    }
}
