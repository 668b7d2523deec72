/*
 * Shows a guide icon above a text view in a vertical layout, and sets up an animator that moves
 * the icon up and back. The hide method cancels the animator and sets the view to GONE.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BounceGuideView extends LinearLayout {
    public final ObjectAnimator bounceAnimator;
    public final TuxIconView guideIcon;
    public final TuxTextView textView;

    public BounceGuideView(Context context) {
        super(context, null, 0);

        // The bounce height is 6 dp in pixels, for example 18 px at density 3. The icon moves up
        // by that amount and back to 0.
        float offset = DpUtils.getDensity() * 6.0f;
        ViewUtils5.inflate(R.layout.q3, ViewUtils5.layoutInflater(context), this);

        this.guideIcon = (TuxIconView) findViewById(R.id.l0r);
        this.textView = (TuxTextView) findViewById(R.id.yt5);

        float[] values = {0.0f, -offset, 0.0f};
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.guideIcon, "translationY", values);
        animator.setDuration(1000L);
        // A repeat count of 3 plays the cycle four times, 4 seconds in all at 1000 ms each.
        animator.setRepeatCount(3);
        animator.setInterpolator(InterpolatorFactory3.getOvershootInterpolator());
        this.bounceAnimator = animator;

        setOrientation(1);
    }

    public final void hide() {
        this.bounceAnimator.cancel();
        int previousVisibility = getVisibility();
        // 8 is View.GONE.
        int newVisibility = 8;
        setVisibility(newVisibility);
        AttachInfoRecomputeHelper.applyVisibility(previousVisibility, newVisibility, this);
    }

    public final TuxIconView getGuideIcon() {
        return this.guideIcon;
    }

    public final TuxTextView getTextView() {
        return this.textView;
    }
}
