/*
 * Function reference that unboxes a Boolean argument, passes it to setBlurVisible on the component
 * and returns Unit. A null argument fails on unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlurToggleFunction extends FunctionReferenceBase implements Function1 {

   public BlurToggleFunction(StoryBlurComponent component) {
      super(1, component, StoryBlurComponent.class, "onClickShowHideBlur", "onClickShowHideBlur(Z)V", 0);
   }

   @Override
   public final Object invoke(Object param) {
      boolean visible = (Boolean) param;
      ((StoryBlurComponent) receiver).setBlurVisible(visible);
      return Unit.INSTANCE;
   }
}
