/*
 * Adds a hint layout with a progress animation to the delete overlay and replaces its touch
 * handling. handleTouchState stores updateTouchState's raw code in lastState2, maps it to a
 * result, and vibrates on entering and on leaving the zone. Entering plays the animation's opening
 * segment; leaving, or pressing inside, plays the rest. The hint layout fades in while an
 * unpressed touch is outside the zone.
 */
package app.ui;

import Y.ViewAnimatorListener;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnimatedDeleteOverlayView extends DeleteOverlayView {
    public static final int STATE_IDLE2 = 0;
    public View hintLayout;
    public ProgressAnimationView hintAnimation;
    public boolean insideDeleteZone;
    public final Vibrator hintVibrator;
    public boolean hintVibrated;
    /**
     * Set after the opening segment starts and cleared when the later part plays, so each part
     * runs once per entry.
     */
    public boolean hintPlaying;
    /**
     * Raw updateTouchState code from the last handleTouchState call, not the mapped result.
     */
    public int lastState2;

    /**
     * Alpha goes from 0 to 1 when show is true, else from 1 to 0, over 200 ms; gone and 8 are
     * passed to the listener.
     */
    public static void fadeHint(View view, boolean show, boolean gone) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{show ? 0f : 1f, show ? 1f : 0f});
        alphaAnimator.setDuration(200L);
        alphaAnimator.setInterpolator(InterpolatorFactory3.standard());
        alphaAnimator.addListener(new ViewAnimatorListener(view, gone, 8));
        ViewUtils5.startAnimator(alphaAnimator);
    }

    private final void hideHintLayout() {
        View view = this.hintLayout;
        if (view != null && view.getVisibility() == 0) {
            fadeHint(view, false, true);
        }
    }

    /**
     * Returns 1 for each unpressed touch inside the rectangle, 2 for a pressed touch inside right
     * after state 1, 3 once when an unpressed touch leaves, and -1 otherwise.
     */
    @Override
    public final int updateTouchState(int x, int y, boolean pressed) {
        Rect deleteRect = getDeleteRect();
        if (pressed) {
            if (deleteRect.contains(x, y)) {
                hideHintLayout();
                if (this.hintPlaying) {
                    ProgressAnimationView animationView = this.hintAnimation;
                    if (animationView != null) {
                        // Plays from 0.24528302 to the end, after the opening segment, and clears
                        // hintPlaying so this part plays once.
                        animationView.setMinAndMaxProgress(0.24528302f, 1f);
                    }
                    ProgressAnimationView animationView2 = this.hintAnimation;
                    if (animationView2 != null) {
                        animationView2.playAnimation();
                    }
                    this.hintPlaying = false;
                }
                if (lastState2 == 1) {
                    return 2;
                }
            } else {
                hideHintLayout();
                insideDeleteZone = false;
            }
        } else {
            if (deleteRect.contains(x, y)) {
                // Only the first unpressed event inside the zone starts the opening segment, from
                // 0 to 0.23584905.
                if (!insideDeleteZone) {
                    if (!hintPlaying) {
                        ProgressAnimationView animation = hintAnimation;
                        if (animation != null) {
                            animation.setMinAndMaxProgress(0.0f, 0.23584905f);
                        }
                        ProgressAnimationView animation2 = hintAnimation;
                        if (animation2 != null) {
                            animation2.playAnimation();
                        }
                        hintPlaying = true;
                    }
                    insideDeleteZone = true;
                }
                return 1;
            }
            View hintLayout = this.hintLayout;
            // The layout is revealed only from GONE, with the animation parked on its last frame
            // while the layout fades in.
            if (hintLayout != null && hintLayout.getVisibility() == 8) {
                ProgressAnimationView animation = hintAnimation;
                if (animation != null) {
                    animation.setMinAndMaxProgress(1.0f, 1.0f);
                }
                ViewUtils5.setVisibility(0, hintLayout);
                fadeHint(hintLayout, true, false);
            }
            if (insideDeleteZone) {
                if (hintPlaying) {
                    ProgressAnimationView animation = hintAnimation;
                    if (animation != null) {
                        animation.setMinAndMaxProgress(0.24528302f, 1f);
                    }
                    ProgressAnimationView animation2 = hintAnimation;
                    if (animation2 != null) {
                        animation2.playAnimation();
                    }
                    hintPlaying = false;
                }
                insideDeleteZone = false;
                return 3;
            }
        }
        return -1;
    }

    /**
     * Sets the bottom margin, not a top one: 8 dp on screens at most 360 dp wide, 56 dp otherwise.
     */
    @Override
    public final void updateTopMargin() {
        android.widget.FrameLayout.LayoutParams layoutParams =
                (android.widget.FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.bottomMargin =
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(ScreenWidthHelper.isSmallScreen(getContext()) ? 8 : 56));
        ViewHelper.refresh(this);
        setLayoutParams(layoutParams);
    }

    /**
     * Cancelled events skip hit testing: pressed yields 2 only after state 1, and unpressed forces
     * state 1. Results: 1 with a vibration on first entry, 0 while staying inside, 3 for raw 2, 2
     * with a vibration for raw 3, and 4 otherwise.
     */
    @Override
    public final int handleTouchState(int x, int y, boolean pressed, boolean cancelled) {
        int updateTouchState;
        if (cancelled) {
            if (pressed) {
                hideHintLayout();
                insideDeleteZone = false;
                hintVibrated = false;
                updateTouchState = lastState2 == 1 ? 2 : -1;
            } else {
                hideHintLayout();
                insideDeleteZone = true;
                updateTouchState = 1;
            }
        } else {
            updateTouchState = this.updateTouchState(x, y, pressed);
        }
        // Example: an unpressed touch inside gives raw 1, stored here, and returns 1; a pressed
        // event inside then gets raw 2 and returns 3.
        lastState2 = updateTouchState;
        switch (updateTouchState) {
            case 1:
                if (!this.hintVibrated) {
                    if (this.hintVibrator != null) {
                        this.hintVibrator.vibrate(10L);
                    }
                    this.hintVibrated = true;
                    return 1;
                }
                break;
            case 2:
                insideDeleteZone = false;
                hintVibrated = false;
                return 3;
            case 3:
                if (this.hintVibrator != null) {
                    this.hintVibrator.vibrate(10L);
                    return 2;
                }
                return 2;
            default:
                hintVibrated = false;
                return 4;
        }
        return 0;
    }

    @Override
    public View getContentView() {
        return this;
    }

    /**
     * Uses the view bounds shifted up by containerYOffset: top 500, bottom 600 and offset 100 give
     * a rectangle from 400 to 500.
     */
    @Override
    public Rect getDeleteRect() {
        return new Rect(getLeft(), getTop() - containerYOffset, getRight(), getBottom() - containerYOffset);
    }

    @Override
    public final void hide() {
        hideHintLayout();
        insideDeleteZone = false;
    }

    /**
     * The base constructor has already added its own layout; this adds the hint layout over it,
     * starting as GONE. The vibrator may be null, so each use checks it.
     */
    public AnimatedDeleteOverlayView(android.content.Context context) {
        super(context);
        android.view.LayoutInflater inflater = ViewUtils5.layoutInflater(context);
        android.view.View view = ViewUtils5.inflate(R.layout.ffi, inflater, null);
        this.hintLayout = view;
        if (view != null) {
            ViewUtils5.setVisibility(8, view);
        }
        android.view.View view2 = this.hintLayout;
        this.hintAnimation = view2 != null ? (ProgressAnimationView) view2.findViewById(R.id.xu1) : null;
        addView(this.hintLayout);
        this.hintVibrator = (android.os.Vibrator) ViewUtils5.getSystemService(context, "vibrator");
    }
}
