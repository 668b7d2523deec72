/*
 * FrameLayout holding a centred 36dp DoubleColorBallView whose visibility follows the layout's
 * own.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class LoadingFrameLayout extends FrameLayout {
    public DoubleColorBallView spinner;

    public LoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.spinner = new DoubleColorBallView(context, null);
        this.spinner.setId(R.id.fqv);
        int size = (int) ResourceUtils4.dpToPx(36.0f);
        // Gravity 17 is Gravity.CENTER, so the spinner sits in the middle.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size, 17);
        addView(this.spinner, layoutParams);
        int newVisibility = getVisibility();
        int oldVisibility = getVisibility();
        // Old and new visibility are equal; reapplying it copies the initial visibility onto the
        // spinner.
        setVisibility(newVisibility);
        VisibilityAnimator.animateVisibility(oldVisibility, newVisibility, this);
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // spinner is null until the constructor assigns it, so earlier calls change only this
        // layout.
        if (this.spinner != null) {
            ViewUtils.applyVisibility(visibility, this.spinner);
        }
    }
}
