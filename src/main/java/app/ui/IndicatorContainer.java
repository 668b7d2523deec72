/*
 * A frame layout that creates and owns a 36dp DoubleColorBallView centred inside it. It passes its
 * own attach, detach and visibility changes on to that indicator. The indicator is built and added
 * in the constructor, so every instance has one. The constructor then re-applies the current
 * visibility so the indicator starts out matching it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class IndicatorContainer extends FrameLayout {
    public DoubleColorBallView indicator;

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        DoubleColorBallView doubleColorBallView = this.indicator;
        if (doubleColorBallView != null) {
            // The indicator is told about attach after the container's own attach has completed.
            doubleColorBallView.onHostAttached();
        }
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DoubleColorBallView doubleColorBallView = this.indicator;
        if (doubleColorBallView != null) {
            doubleColorBallView.onHostDetached();
        }
    }

    public void setVisibility(int i) {
        super.setVisibility(i);
        DoubleColorBallView doubleColorBallView = this.indicator;
        if (doubleColorBallView != null) {
            // The indicator receives the same visibility value the container was just given.
            ViewUtils5.applyVisibility(doubleColorBallView, i);
        }
    }

    public IndicatorContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        DoubleColorBallView doubleColorBallView = new DoubleColorBallView(context, null);
        this.indicator = doubleColorBallView;
        doubleColorBallView.setId(R.id.fqv);
        int size = (int) DisplayUtils3.dpToPx(36.0f);
        // Gravity 17 is Gravity.CENTER, and the width and height are both the 36dp size converted
        // to pixels.
        addView(this.indicator, new LayoutParams(size, size, 17));
        // Re-apply the current visibility so the indicator follows it.
        int visibility = getVisibility();
        int oldVisibility = getVisibility();
        setVisibility(visibility);
        // Both old and new values are the current visibility here, so the hook sees no actual
        // change.
        VisibilityHook.onVisibilityChanged(oldVisibility, visibility, this);
    }
}
