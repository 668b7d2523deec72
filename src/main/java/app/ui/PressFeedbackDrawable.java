/*
 * Background drawable that animates an overlay layer above a base layer on press and release. The
 * constructor stacks both drawables in a LayerDrawable used for every state and starts the overlay
 * fully transparent. It prepares a 300 ms rising and a 220 ms falling 0–255 animator with the same
 * easing curve. onStateChange uses the pressed flag to decide which animator to start, and cancels
 * the opposite one first so a quick release reverses the fade from wherever it stands.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.animation.PathInterpolator;

public final class PressFeedbackDrawable extends StateListDrawable {

  public final Drawable overlayDrawable;
  public final ValueAnimator fadeInAnimator;
  public final ValueAnimator fadeOutAnimator;

  public final boolean animated = true;
  public boolean pressed;

  public final static int DEFAULT_STATE = 0;

  public PressFeedbackDrawable(Drawable drawable, Drawable drawable2) {

    // Both animators drive the alpha of the overlay layer.
    ValueAnimator fadeInAnimator = ValueAnimator.ofInt(0, 255);
    fadeInAnimator.setDuration(300);
    fadeInAnimator.setInterpolator(new PathInterpolator(0.44f, 0.05f, 0.55f, 0.95f));
    fadeInAnimator.addUpdateListener(new AUListenerS240S0100000_5(this, 96));
    this.fadeInAnimator = fadeInAnimator;

    ValueAnimator fadeOutAnimator = ValueAnimator.ofInt(255, 0);
    fadeOutAnimator.setDuration(220);
    fadeOutAnimator.setInterpolator(new PathInterpolator(0.44f, 0.05f, 0.55f, 0.95f));
    fadeOutAnimator.addUpdateListener(new AUListenerS240S0100000_5(this, 97));
    this.fadeOutAnimator = fadeOutAnimator;


    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable2});
    // WILD_CARD matches every state set, so this one layered drawable is shown whatever the view
    // state is.
    addState(StateSet.WILD_CARD, layerDrawable);
    Drawable drawable3 = null;
    // If reading layer 1 throws, overlayDrawable stays null and the alpha setup below is skipped.
    try {
      drawable3 = layerDrawable.getDrawable(1);
    } catch (Exception e) {

    }
    overlayDrawable = drawable3;
    if (drawable3 == null) {
      return;
    }
    // mutate gives the overlay its own state, so setting its alpha does not change other drawables
    // that share the same constant state.
    drawable3.mutate();
    drawable3.setAlpha(0);
  }

  @Override
  public final boolean onStateChange(int[] stateSet) {
    // A non-negative index means state_pressed is in the set; the fade-in starts only when that
    // state appears while the flag is false.
    if (ArrayUtils.indexOf(android.R.attr.state_pressed, stateSet) >= DEFAULT_STATE && !pressed) {
      if (animated) {
        if (fadeOutAnimator != null) {
          fadeOutAnimator.cancel();
        }
        if (fadeInAnimator != null) {
          fadeInAnimator.start();
        }
      }
      pressed = true;
    } else if (pressed) {
      if (animated) {
        if (fadeInAnimator != null) {
          fadeInAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
          fadeOutAnimator.start();
        }
      }
      pressed = false;
    }
    // The superclass still selects the drawable for the new state and reports whether that
    // changed.
    return super.onStateChange(stateSet);
  }

}
