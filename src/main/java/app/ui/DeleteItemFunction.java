/*
 * Wraps ImageEditScene.deleteItemAt as a one-argument Kotlin function: invoke unboxes the Number
 * argument to an int index, passes it to the scene and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteItemFunction extends FunctionReferenceBase implements Function1 {
   public DeleteItemFunction(ImageEditScene scene) {
      super(1, scene, ImageEditScene.class, "onDeleteItem", "onDeleteItem(I)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      int index = ((Number)value).intValue();
      ((ImageEditScene)this.receiver).deleteItemAt(index);
      return Unit.INSTANCE;
   }
}
