/*
 * Cancels any animation it listens to as soon as it starts, after the superclass callback.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelOnStartListener extends AnimatorListenerAdapter {
  @Override
  public final void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    animation.cancel();
  }
}
