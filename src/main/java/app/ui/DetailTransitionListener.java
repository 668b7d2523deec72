/*
 * Fades the activity's transition view out when a transition ends. It sets transitionViewFaded,
 * animates the view's alpha to 0 over 50 ms, and then runs a MergedRunnable built from the
 * activity. Because the flag is set first, later transition ends do not start the fade again.
 */
package app.ui;

import app.lambda.MergedRunnable;

import android.transition.Transition;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.ss.android.ugc.aweme.detail.ui.DetailActivity;

public final class DetailTransitionListener extends TransitionListenerBase {
  public final DetailActivity activity;

  public DetailTransitionListener(DetailActivity detailActivity) {
    this.activity = detailActivity;
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    final DetailActivity detailActivity = this.activity;
    // If the transition view is null, the flag stays unset, so a later transition end can still
    // start the fade.
    if (!detailActivity.transitionViewFaded) {
      View view = detailActivity.transitionView;
      if (view != null) {
        detailActivity.transitionViewFaded = true;
        ViewPropertyAnimator withEndAction = view.animate().alpha(0.0f).withEndAction(new MergedRunnable(detailActivity, 150));
        withEndAction.setDuration(50L).start();
      }
    }
  }
}
