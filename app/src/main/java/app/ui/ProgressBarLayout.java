/*
 * Wraps an inflated progress view in a FrameLayout, lets callers resize it to a square, and
 * mirrors this layout's visibility onto it. Index updates are only recorded in currentIndex.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class ProgressBarLayout extends FrameLayout implements IndexChangeListener {
    public int currentIndex;
    public View progressView;

    @Override
    public final void onIndexChanged(int i) {
        if (this.currentIndex != i) {
            this.currentIndex = i;
        }
    }

    public void setProgressBarInfo(int i) {
        // Non-positive sizes are ignored; a size of 48 sets both the width and the height of the
        // progress view to 48.
        if (i > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.progressView.getLayoutParams();
            layoutParams.width = i;
            layoutParams.height = i;
            ViewUtils.applyLayoutParams(this.progressView, layoutParams);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        View view = this.progressView;
        // progressView is only set once the constructor's inflate finishes, so any earlier call
        // changes only this layout.
        if (view == null) {
            return;
        }
        ViewUtils.applyVisibility(i, view);
    }

    public ProgressBarLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressBarLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // Inflates the layout into this view and keeps its child with id fqv as the progress view.
        this.progressView = ViewInflater.inflate(context, R.layout.d_v, this, true, -1).findViewById(R.id.fqv);
    }

    // Not meant to be called; always throws.
    public ProgressBarLayout() {
        super((Context) null);
        throw null;
    }
}
