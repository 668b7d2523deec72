/*
 * A horizontal row with a spinning icon and a text label, shown while loading and hidden
 * otherwise. setLoading controls both the row's visibility and the spinner animation, and does
 * nothing when the state is unchanged. The constructor builds the row and then forces it into the
 * hidden state. Every visibility change is reported to AttachInfoRecomputeHelper with the old and
 * new values.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public class LoadingView3 extends FrameLayout implements CommentLoadingView {
    public ObjectAnimator spinnerAnimator;
    /**
     * Created in the field initializer, which runs before the constructor body, so the constructor
     * can lay out and fill this row.
     */
    public LinearLayout container = new LinearLayout(getContext());
    public boolean isLoading;
    public String defaultLoadingText;
    public TuxTextView loadingTextView;

    public void setDefaultLoadingText(String loadingText) {
        this.defaultLoadingText = loadingText;
    }

    @Override
    public void setViewVisibility(int visibility) {
        // The previous visibility is read before the change so that the helper can compare the old
        // and new values.
        int prevVis = getVisibility();
        setVisibility(visibility);
        AttachInfoRecomputeHelper.onVisibilityChanged(prevVis, visibility, this);
    }

    @Override
    public void setLoading(boolean newLoading) {
        // Calls that repeat the current state do nothing: the spinner is not restarted and the
        // helper is not notified again.
        if (isLoading == newLoading) {
            return;
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so the view stays gone unless loading starts.
        int visibility = 8;
        if (newLoading) {
            String text = getContext().getString(R.string.f8u);
            // A non-empty default text takes priority; otherwise the built-in loading string is
            // used. Either way, any text set earlier through setLoadingText is overwritten.
            loadingTextView.setText(!TextUtils.isEmpty(defaultLoadingText) ? defaultLoadingText : text);
            ViewUtils5.startAnimator(spinnerAnimator);
            visibility = 0;
        } else {
            // Stopping cancels the animator and leaves the icon at whatever angle it had reached.
            if (spinnerAnimator != null) {
                spinnerAnimator.cancel();
            }
        }
        int prevVis = getVisibility();
        setVisibility(visibility);
        AttachInfoRecomputeHelper.onVisibilityChanged(prevVis, visibility, this);
        // The flag is updated last, after the view already shows the new state.
        isLoading = newLoading;
    }

    @Override
    public final void hideContent() {
    }

    public LoadingView3(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the row is as wide as its content and as
        // tall as this view.
        ViewUtils5.setFrameLayoutParams(container, new FrameLayout.LayoutParams(-2, -1));
        // Orientation 0 is horizontal, and gravity 16 centers the children vertically.
        container.setOrientation(0);
        container.setGravity(16);

        TuxIconView spinnerIcon = new TuxIconView(getContext());
        spinnerIcon.setIconRes(R.raw.icon_spinner_normal);
        spinnerIcon.setTintColor(R.attr.a0t);
        // One full turn every 800 ms at a constant rate, repeating without end because -1 is
        // ValueAnimator.INFINITE.
        spinnerAnimator = ObjectAnimator.ofFloat(spinnerIcon, "rotation", new float[]{0.0f, 360.0f}).setDuration(800L);
        spinnerAnimator.setInterpolator(new LinearInterpolator());
        spinnerAnimator.setRepeatCount(-1);

        // The icon is 14 dp square.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DpConverter2.dpToPx(14), DpConverter2.dpToPx(14));
        iconParams.gravity = 16;
        ViewUtils5.setIconLayoutParams(spinnerIcon, iconParams);
        container.addView(spinnerIcon);

        loadingTextView = new TuxTextView(getContext());
        loadingTextView.setTuxFont(61);
        loadingTextView.setTextColorRes(R.attr.tn);
        loadingTextView.setText(R.string.f8u);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        // Leaves a 1 dp gap between the icon and the text.
        textParams.leftMargin = (int) ViewVisibility4.dpToPx(1.0f, getContext());
        textParams.gravity = 16;
        ViewUtils5.setTextLayoutParams(loadingTextView, textParams);
        container.addView(loadingTextView);

        addView(container);
        // isLoading is set to true first so that setLoading(false) gets past its equality check
        // and actually hides the view and cancels the animator.
        isLoading = true;
        setLoading(false);
    }

    public void setLoadingText(String text) {
        if (loadingTextView != null) {
            loadingTextView.setText(text);
        }
    }

    public void setLoadingText(int resId) {
        if (loadingTextView != null) {
            loadingTextView.setText(resId);
        }
    }
}
