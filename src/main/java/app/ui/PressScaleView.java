package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Builds a press-feedback button: a full-size ImageView on an oval drawable, with a PulseDotView
 * laid over it near the lower end corner. Two animators scale the whole view uniformly, one
 * shrinking from 1 to 0.72 and the other growing back to 1. This class only configures the
 * animators and ends them on detach; starting them is up to callers through the public fields.
 */
public final class PressScaleView extends FrameLayout {

    public ImageView iconView;
    public PulseDotView pulseDot;
    /**
     * Running shrinkAnimator then growAnimator returns the view to its full scale of 1.
     */
    public final ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(1f, 0.72f);
    public final ValueAnimator growAnimator = ValueAnimator.ofFloat(0.72f, 1f);
    public PressScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(getContext());
        iconView.setBackground(
                DrawableFactory.createOvalDrawable(0xFF0000FF, 0xFFFFFFFF, 0)
        );
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pulseDot = new PulseDotView(getContext());
        // The dot is 20dp square and offset 26dp from the top and start, converted with
        // ViewVisibility4.dpToPx. The int casts drop any fractional pixels.
        LayoutParams dotLp = new LayoutParams(
                (int) ViewVisibility4.dpToPx(20f,getContext()), (int) ViewVisibility4.dpToPx(20f,getContext()));
        dotLp.topMargin = (int) ViewVisibility4.dpToPx(26f,getContext());
        dotLp.leftMargin = (int) ViewVisibility4.dpToPx(26f,getContext());
        // Setting the start margin as well as the left margin keeps the offset on the leading side
        // in right-to-left layouts.
        dotLp.setMarginStart( (int) ViewVisibility4.dpToPx(26f,getContext()));
        addView(pulseDot, dotLp);
        // Each animated value is applied to both axes so the icon and dot scale together without
        // distortion.
        shrinkAnimator.addUpdateListener(animation -> {
            float s = (float) animation.getAnimatedValue();
            setScaleX(s);
            setScaleY(s);
        });
        growAnimator.addUpdateListener(animation -> {
            float s = (float) animation.getAnimatedValue();
            setScaleX(s);
            setScaleY(s);
        });
    }
    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // ValueAnimator.end jumps to the final value, so a view detached mid-press is left at
        // exactly 0.72 or 1 rather than at a partial scale.
        if (shrinkAnimator.isRunning()) shrinkAnimator.end();
        if (growAnimator.isRunning()) growAnimator.end();
    }


}
