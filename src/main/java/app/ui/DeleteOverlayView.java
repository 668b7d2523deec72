/*
 * Turns touch positions into delete-zone states: an unpressed touch inside the rectangle shows and
 * tilts a delete view, leaving brings the hints back, and a pressed touch inside right after that
 * state yields result 3. updateTouchState hit-tests and updates views, while handleTouchState
 * records its raw code in lastState, maps it to a result, and vibrates on entering and on leaving.
 * Callers shift the rectangle through setContainerYOffset.
 */
package app.ui;

import Y.ViewAnimatorListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public class DeleteOverlayView extends FrameLayout implements BottomPanel {
    public static final int STATE_IDLE = 0;
    public boolean hintShown;
    /**
     * True while an unpressed touch is inside the zone; used to report leaving the zone only once.
     */
    public boolean inDeleteZone;
    public ImageView bottomImageView;
    public int containerYOffset;
    public View deleteView;
    public View hintContainer;
    public View hintView;
    /**
     * Raw updateTouchState result from the previous handleTouchState call, read so that a pressed
     * touch inside counts only after state 1.
     */
    public int lastState;
    /**
     * Tracks whether the delete view is shown and tilted, so show and hide each run their
     * animations once.
     */
    public boolean rotating;
    public ImageView topImageView;
    public final Vibrator vibrator;
    public boolean vibrated;

    /**
     * Fades and scales the view together from 0 to 1 when showing, or from 1 to 0, over 300 ms;
     * gone is passed to the listener with 9.
     */
    public static void fadeAndScale(View view, boolean show, boolean gone) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{show ? 0f : 1f, show ? 1f : 0f});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{show ? 0f : 1f, show ? 1f : 0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{show ? 0f : 1f, show ? 1f : 0f});
        set.setDuration(300L);
        set.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
        set.addListener(new ViewAnimatorListener(view, gone, 9));
        set.start();
    }

    private void setBottomImageViewBottomMargin(int i) {
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) bottomImageView.getLayoutParams();
        marginLayoutParams.bottomMargin = i;
        ViewUtils5.updateLayoutParams(bottomImageView, marginLayoutParams);
    }

    private void setParentViewTopMargin(int i) {
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) hintContainer.getLayoutParams();
        marginLayoutParams.topMargin = 0;
        ViewUtils5.updateLayoutParamsSafe(hintContainer, marginLayoutParams);
    }

    private void setTopImagViewTopMargin(int i) {
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) topImageView.getLayoutParams();
        marginLayoutParams.topMargin = i;
        ViewUtils5.updateLayoutParams(topImageView, marginLayoutParams);
    }

    public final void hideDeleteView() {
        // The guard makes repeated calls do nothing; clearAnimation drops the tilt that fillAfter
        // kept.
        if (!rotating) {
            return;
        }
        rotating = false;
        topImageView.clearAnimation();
        fadeAndScale(deleteView, false, false);
    }

    public final void hideHint() {
        if (hintContainer.getVisibility() == 0) {
            fadeAndScale(hintContainer, false, true);
        }
    }

    public final void showDeleteView() {
        if (rotating) {
            return;
        }
        ViewUtils5.setVisibility(0, deleteView);
        rotating = true;
        fadeAndScale(deleteView, true, false);
        // Rotates from 0 to -20 degrees around the point (10, 30) in the image's own pixels;
        // fillAfter holds the final angle until hideDeleteView clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, -20f, 10f, 30f);
        rotateAnimation.setDuration(300L);
        rotateAnimation.setFillAfter(true);
        topImageView.startAnimation(rotateAnimation);
    }

    /**
     * Returns 1 for every unpressed touch inside, 2 for a pressed touch inside when lastState is
     * 1, 3 once when an unpressed touch leaves, and -1 otherwise; pressed touches also hide the
     * hint and delete views.
     */
    public int updateTouchState(int x, int y, boolean pressed) {
        Rect deleteRect = getDeleteRect();
        if (pressed) {
            if (deleteRect.contains(x, y)) {
                hideHint();
                hideDeleteView();
                if (lastState == 1) {
                    return 2;
                }
            } else {
                hideHint();
                hideDeleteView();
                inDeleteZone = false;
            }
        } else {
            if (deleteRect.contains(x, y)) {
                if (hintShown) {
                    hintShown = false;
                    fadeAndScale(hintView, false, true);
                }
                showDeleteView();
                inDeleteZone = true;
                return 1;
            }
            hideDeleteView();
            // The hint container and the hint view are each faded in only when they are currently
            // hidden.
            if (hintContainer.getVisibility() == 8) {
                ViewUtils5.setVisibility(0, hintContainer);
                fadeAndScale(hintContainer, true, false);
            }
            if (!hintShown) {
                hintShown = true;
                ViewUtils5.setVisibility(0, hintView);
                fadeAndScale(hintView, true, false);
            }
            if (inDeleteZone) {
                inDeleteZone = false;
                return 3;
            }
            inDeleteZone = false;
        }
        return -1;
    }

    /**
     * Places the overlay below the status bar by using the status bar's height as the top margin.
     */
    @Override
    public void updateTopMargin() {
        android.widget.FrameLayout.LayoutParams layoutParams =
                (android.widget.FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        ViewHelper.refresh(this);
        setLayoutParams(layoutParams);
    }

    /**
     * Cancelled events skip hit testing: pressed resets all flags and yields 2 only after state 1,
     * and unpressed forces an entry. Results: 1 on first entry with a vibration, 0 while staying
     * inside, 3 for raw 2, 2 for raw 3 after vibrating, and 4 otherwise.
     */
    @Override
    public int handleTouchState(int x, int y, boolean pressed, boolean cancelled) {
        int updateTouchState;
        if (cancelled) {
            if (pressed) {
                hideHint();
                hideDeleteView();
                inDeleteZone = false;
                vibrated = false;
                hintShown = false;
                rotating = false;
                updateTouchState = lastState == 1 ? 2 : -1;
            } else {
                if (hintShown) {
                    hintShown = false;
                    fadeAndScale(hintView, false, true);
                }
                showDeleteView();
                inDeleteZone = true;
                updateTouchState = 1;
            }
        } else {
            updateTouchState = updateTouchState(x, y, pressed);
        }
        // Example: an unpressed touch inside gives raw 1, stored here, returns 1 and vibrates; the
        // next such event returns 0; a pressed event inside then gets raw 2 and returns 3.
        lastState = updateTouchState;
        if (updateTouchState == 1) {
            if (!vibrated) {
                Vibrator currentVibrator = vibrator;
                if (currentVibrator != null) {
                    // A failing vibrate call is ignored, so feedback never breaks touch handling.
                    try {
                        currentVibrator.vibrate(10L);
                    } catch (Throwable ignored) {
                    }
                }
                vibrated = true;
                return 1;
            }
            return 0;
        } else {
            if (updateTouchState == 2) {
                inDeleteZone = false;
                hintShown = false;
                rotating = false;
                vibrated = false;
                return 3;
            }
            if (updateTouchState != 3) {
                vibrated = false;
                return 4;
            }
            Vibrator currentVibrator = vibrator;
            if (currentVibrator != null) {
                try {
                    currentVibrator.vibrate(10L);
                    return 2;
                } catch (Throwable ignored) {
                }
            }
        }
        return 2;
    }

    public View getContentView() {
        return this;
    }

    @Override
    public Rect getDeleteRect() {
        return new Rect(getLeft(), getTop() - containerYOffset, getRight(), getBottom() - containerYOffset);
    }

    @Override
    public void hide() {
        hideHint();
        hideDeleteView();
        inDeleteZone = false;
    }

    public void setContainerYOffset(int i) {
        containerYOffset = i;
    }

    /**
     * Inflates the layout, keeps references to its views, and starts with the delete view and hint
     * container GONE; the vibrator may be null, and each use checks it.
     */
    public DeleteOverlayView(android.content.Context context) {
        super(context, (android.util.AttributeSet) null);
        android.view.View view = ViewUtils5.inflate(R.layout.c6l, ViewUtils5.layoutInflater(context), null);
        this.topImageView = (android.widget.ImageView) view.findViewById(R.id.xll);
        this.bottomImageView = (android.widget.ImageView) view.findViewById(R.id.c3p);
        this.hintView = view.findViewById(R.id.f_7);
        this.hintContainer = view.findViewById(R.id.pgj);
        this.deleteView = view.findViewById(R.id.bnz);
        addView(view);
        ViewUtils5.setVisibility(8, this.deleteView);
        ViewUtils5.setVisibility(8, this.hintContainer);
        this.vibrator = (android.os.Vibrator) ViewUtils5.getSystemService(context, "vibrator");
    }
}
