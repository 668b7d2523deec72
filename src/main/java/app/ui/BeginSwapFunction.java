/*
 * Wraps ImageEditScene.replaceItem as a one-argument Kotlin function: invoke unboxes the Number
 * argument to an int index, calls replaceItem on the scene and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeginSwapFunction extends FunctionReferenceBase implements Function1 {
   public BeginSwapFunction(ImageEditScene scene) {
      super(1, scene, ImageEditScene.class, "onBeginSwap", "onBeginSwap(I)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      int index = ((Number)value).intValue();
      ((ImageEditScene)this.receiver).replaceItem(index);
      return Unit.INSTANCE;
   }
}
