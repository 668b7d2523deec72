/*
 * Frame that stacks a full-size avatar ImageView with an oval background under a 20 dp
 * RecordDotView inset 26 dp from the top and start. It owns two animators between 0.72 and 1.0
 * whose update listeners are attached here. Neither is started in this class, and
 * onDetachedFromWindow ends whichever is running.
 */
package app.ui;

import Y.AUListenerS261S0100000_28;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class RecordButtonLayout extends FrameLayout {
    public final ValueAnimator shrinkAnimator;
    public final ValueAnimator growAnimator;
    public ImageView avatarView;
    public RecordDotView recordDot;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shrinkAnimator.isRunning()) {
            shrinkAnimator.end();
        }
        if (growAnimator.isRunning()) {
            growAnimator.end();
        }
    }

    public RecordButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No duration is set, so both animators keep ValueAnimator's default of 300 ms.
        this.shrinkAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.72f});
        this.growAnimator = ValueAnimator.ofFloat(new float[]{0.72f, 1.0f});

        ImageView image1 = new ImageView(getContext());
        this.avatarView = image1;
        image1.setBackground(DrawableFactory.createOvalDrawable(-16776961, -1, 0));
        // -1 in both dimensions is LayoutParams.MATCH_PARENT, so the avatar fills the frame; the
        // dot, added after it, draws on top.
        addView(image1, new LayoutParams(-1, -1));

        RecordDotView dotView = new RecordDotView(getContext());
        this.recordDot = dotView;
        LayoutParams layoutParams = new LayoutParams((int) ScreenUtils10.dpToPx(20.0f, getContext()),
                (int) ScreenUtils10.dpToPx(20.0f, getContext()));
        layoutParams.topMargin = (int) ScreenUtils10.dpToPx(26.0f, getContext());
        layoutParams.leftMargin = (int) ScreenUtils10.dpToPx(26.0f, getContext());
        // Setting marginStart as well as leftMargin keeps the 26 dp inset on the start side in
        // either resolved layout direction.
        layoutParams.setMarginStart((int) ScreenUtils10.dpToPx(26.0f, getContext()));
        addView(dotView, layoutParams);

        this.shrinkAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 43));
        this.growAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 44));
    }
}
