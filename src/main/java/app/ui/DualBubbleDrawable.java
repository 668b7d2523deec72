/*
 * Badge drawable that holds two bubble states and measures, draws and resets them together. Which
 * bubble counts depends on each bubble's alpha: a bubble whose alpha is 0 or less is never drawn.
 * DualBubbleView fills both fields when it builds the drawable, and InvalidateForwarder changes
 * the secondary bubble's alpha during a transition.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class DualBubbleDrawable extends BadgeViewState {
  public BadgeViewState primaryBubble;
  public BadgeViewState secondaryBubble;

  public DualBubbleDrawable(Context context, Bitmap bitmap, int size, String text, BadgeLayout layout){
    super(context,bitmap,size,text,layout);
  }

  /**
   * Width follows the primary bubble whenever it exists. With primary alpha 255 the result is
   * primary.measure; with alpha 0 it falls back to the secondary, or 0 if there is none. A missing
   * primary gives 0 even when a secondary exists.
   */
  @Override
  public int measureWidth(Paint paint){
    BadgeViewState p = primaryBubble;
    if(p != null){
      if(p.alpha != 0){
        return p.measure(paint);
      }
      BadgeDrawable2 s = secondaryBubble;
      return s != null ? s.measure(paint) : 0;
    }
    return 0;
  }

  /**
   * Each bubble is drawn only when its alpha is above 0. The primary is drawn first, so while both
   * are visible the secondary is painted over it.
   */
  @Override
  public void draw(Canvas canvas, Paint paint){
    boolean primaryFlag = true;
    BadgeViewState p = primaryBubble;
    if(p != null){
      if(p.alpha <= 0){
        primaryFlag = false;
      }
      if(primaryFlag){
        p.drawBubble(canvas,paint);
      }
    }
    BadgeViewState s = secondaryBubble;
    if(s != null){
      boolean secondaryFlag = true;
      if(s.alpha <= 0){
        secondaryFlag = false;
      }
      if(secondaryFlag){
        s.drawBubble(canvas,paint);
      }
    }
  }

  /**
   * Delegates the reset to whichever of the two bubbles are present.
   */
  @Override
  public void resetBubbles(){
    BadgeViewState p = primaryBubble;
    if(p != null){
      p.resetBubbles();
    }
    BadgeViewState s = secondaryBubble;
    if(s != null){
      s.resetBubbles();
    }
  }

}
