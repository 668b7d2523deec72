/*
 * Invalidatable that hands control from the primary bubble to the secondary during an invalidate,
 * then passes the call on to the wrapped listener.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class InvalidateForwarder implements Invalidatable {
  public final DualBubbleDrawable owner;
  public final Invalidatable listener;

  public InvalidateForwarder(DualBubbleDrawable drawable,Invalidatable listener){
    owner = drawable;
    this.listener = listener;
  }

  @Override
  public void invalidate(){
    BadgeViewState secondary = owner.secondaryBubble;
    // Copies the secondary bubble's index into the drawable, or -1 when there is no secondary.
    owner.currentIndex = secondary != null ? secondary.currentIndex : -1;
    BadgeViewState s = owner.secondaryBubble;
    if(s != null){
      // Alpha 0 removes the secondary from both drawing and measuring right away, before its exit
      // animator starts.
      s.alpha = 0;
      ((ValueAnimator)s.exitAnimator.getValue()).start();
    }
    Invalidatable listener = this.listener;
    // A null listener is allowed; the bubble updates still run.
    if(listener != null){
      listener.invalidate();
    }
  }

}
