/*
 * An item animator whose add animation slides each new item up from one item-height below its slot
 * while fading it in. Any exception thrown while setting this up is captured as a failure outcome,
 * and the default add animation runs instead.
 */
package app.ui;

import listener.ItemAnimatorListener;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeInItemAnimator extends BaseItemAnimator {
  @Override
  public boolean animateAdd(final RecyclerView.ViewHolder holder) {
    Object result;
    try {
      View view = holder.itemView;
      // The start state is set before the animator runs, so the first frame shows the item offset
      // and invisible.
      ViewUtils5.setTranslationY(view, view.getHeight());
      ViewUtils5.setAlpha(holder.itemView, 0.0f);
      final ViewPropertyAnimator animate = holder.itemView.animate();
      animate.translationY(0.0f).alpha(1.0f).setDuration(animationDuration).setListener(new ItemAnimatorListener(this, holder, animate, 6)).start();
      result = Boolean.TRUE;
      Outcome.constructor_impl(result);
    } catch (Throwable th) {
      result = new OutcomeFailure(th);
      Outcome.constructor_impl(result);
    }
    // Falls back to the default add animation when the slide-in could not be started.
    if ((Outcome.isFailure_impl(result) ? null : result) == null) {
      super.animateAdd(holder);
    }
    // Returns true whichever path ran.
    return true;
  }
}
