/*
 * View that shows two badge bubbles through a DualBubbleDrawable. The bubble objects and the
 * invalidate listener are stored on the view and handed to the drawable in createDrawable, so the
 * drawable holds the same bubble instances. Alpha changes made here, such as in resetAlpha,
 * therefore show up in drawing. startEnterAnimation casts the drawable, so it needs a drawable
 * made by this class.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;

public final class DualBubbleView extends BadgeView4 {
  public BadgeViewState secondaryBubble;
  public BadgeViewState primaryBubble;
  public Invalidatable invalidateListener;

  public DualBubbleView(Context context){
    // Starts with no bitmap, empty text and zero numeric values.
    super(context,null, "", 0, 0, 0);
  }

  /**
   * Bubbles must be assigned before this runs to end up in the drawable. Each present bubble gets
   * the view's current listener so its redraws reach the same target.
   */
  @Override
  public DualBubbleDrawable createDrawable(){
    BadgeLayout layout = new BadgeLayout(bitmap != null,true,false,true,false,false, DisplayUtils3.isRtl(),0,0,padding, padding,0,0,0,0,0,0, textColor,null,false,false,false,255850932);
    DualBubbleDrawable drawable = new DualBubbleDrawable(context,bitmap,size, text,layout);
    BadgeViewState p = primaryBubble;
    if(p != null){
      p.invalidateListener = invalidateListener;
    }
    else{
      p = null;
    }
    drawable.primaryBubble = p;
    BadgeViewState s = secondaryBubble;
    if(s != null){
      s.invalidateListener = invalidateListener;
    }
    else{
      s = null;
    }
    drawable.secondaryBubble = s;
    return drawable;
  }

  /**
   * Updates bubbles already set; bubbles assigned later get the listener when the drawable is
   * built.
   */
  @Override
  public void setInvalidateListener(Invalidatable listener){
    invalidateListener = listener;
    BadgeViewState p = primaryBubble;
    if(p != null){
      p.invalidateListener = listener;
    }
    BadgeViewState s = secondaryBubble;
    if(s != null){
      s.invalidateListener = listener;
    }
  }

  @Override
  public Invalidatable getInvalidateListener(){
    return invalidateListener;
  }

  /**
   * Starts the primary bubble's enter animator, then installs an InvalidateForwarder on the
   * primary that links the drawable and the given listener. Only the primary is touched here.
   */
  public void startEnterAnimation(Invalidatable listener){
    DualBubbleDrawable drawable = (DualBubbleDrawable)getBubbleDrawable();
    BadgeViewState p = drawable.primaryBubble;
    if(p != null){
      ((ValueAnimator)p.enterAnimator.getValue()).start();
    }
    BadgeViewState t = drawable.primaryBubble;
    if(t != null){
      t.forwarder = new InvalidateForwarder(drawable,listener);
    }
  }

  @Override
  public void resetAlpha(){
    // -1 is also the index InvalidateForwarder stores when there is no secondary bubble.
    getBubbleDrawable().currentIndex = -1;
    // primary bubble fully visible, secondary hidden
    BadgeViewState p = primaryBubble;
    if(p != null){
      p.alpha = 255;
    }
    BadgeViewState s = secondaryBubble;
    if(s != null){
      s.alpha = 0;
    }
  }

}
