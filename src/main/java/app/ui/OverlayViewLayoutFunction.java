/*
 * Function reference that casts its argument to a View, passes it to applyOutlineRadius on the
 * component and returns Unit. Any non-View argument throws ClassCastException.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayViewLayoutFunction extends FunctionReferenceBase implements Function1 {
   public OverlayViewLayoutFunction(StoryBlurComponent component) {
      super(1, component, StoryBlurComponent.class, "layoutOverlayView", "layoutOverlayView(Landroid/view/View;)V", 0);
   }

   @Override
   public final Object invoke(Object param) {
      View view = (View) param;
      ((StoryBlurComponent) this.receiver).applyOutlineRadius(view);
      return Unit.INSTANCE;
   }
}
