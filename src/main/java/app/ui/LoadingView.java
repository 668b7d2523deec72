/*
 * Horizontal row of a 14dp spinner icon and a text label. It shows itself and spins while loading,
 * and hides and stops the spinner otherwise. setLoading is the only switch, and it skips repeated
 * calls with the same value.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingView extends LinearLayout {
    public boolean isLoading;
    public final Animator spinnerAnimator;

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setGravity(0);
        TuxIconView tuxIconView = new TuxIconView(context, null, R.attr.xb);
        tuxIconView.setIconRes(R.raw.icon_spinner_normal);
        tuxIconView.setTintColor(R.attr.a0t);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.dp(14)), DimensionUtils2.toPx(DpConverter2.dp(14)));
        // Gravity 16 is CENTER_VERTICAL, which aligns the icon with the label.
        iconParams.gravity = 16;
        ViewUtils5.setIconLayoutParams(tuxIconView, iconParams);
        addView(tuxIconView);
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(tuxIconView, "rotation", 0.0f, 360.0f);
        ofFloat.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 is ValueAnimator.INFINITE, so with the linear interpolator the icon
        // turns from 0 to 360 degrees without pause until it is cancelled.
        ofFloat.setRepeatCount(-1);
        this.spinnerAnimator = ofFloat;
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setTuxFont(61);
        tuxTextView.setTextColorRes(R.attr.tn);
        tuxTextView.setText(R.string.u6w);
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        textParams.leftMargin = DimensionUtils2.toPx(DpConverter2.dp(1));
        textParams.gravity = 16;
        ViewUtils5.setTextLayoutParams(tuxTextView, textParams);
        addView(tuxTextView);
    }

    public final void setLoading(boolean z) {
        // Returning early stops a repeated true from restarting the spinner mid-turn and a
        // repeated false from touching visibility.
        if (this.isLoading == z) {
            return;
        }
        // 0 is VISIBLE and 8 is GONE, so a hidden view takes no layout space.
        int i = z ? 0 : 8;
        if (z) {
            this.spinnerAnimator.start();
        } else {
            this.spinnerAnimator.cancel();
        }
        int visibility = getVisibility();
        setVisibility(i);
        // The old visibility is captured before the change so that AttachInfoRecomputeHelper
        // receives both the old and the new value.
        AttachInfoRecomputeHelper.recompute(visibility, i, this);
        // The flag is updated last, once the view reflects the new state.
        this.isLoading = z;
    }
}
