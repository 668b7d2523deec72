/*
 * Function object that, when invoked, moves the held view's pivot to its current center and
 * applies the same scale on both axes, so the view scales around its middle.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PivotScaleAction extends Lambda implements Function0 {
   public final View view;
   public final float scale;

   public PivotScaleAction(DraweeImageView view, float scale) {
      super(0);
      this.view = view;
      this.scale = scale;
   }

   @Override
   public Object invoke() {
      View target = this.view;
      float targetScale = this.scale;
      // A view 200 wide and 100 high gets pivot (100, 50).
      float centerX = (float)target.getWidth() / 2.0F;
      float centerY = (float)target.getHeight() / 2.0F;
      target.setPivotX(centerX);
      target.setPivotY(centerY);
      ViewUtils5.setScaleX(target, targetScale);
      ViewUtils5.setScaleY(target, targetScale);
      return Unit.INSTANCE;
   }
}
