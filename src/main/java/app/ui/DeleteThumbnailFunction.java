/*
 * Wraps ImageEditScene.removeItem as a one-argument Kotlin function: invoke unboxes the Number
 * argument to an int index, passes it to removeItem on the scene and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteThumbnailFunction extends FunctionReferenceBase implements Function1 {
   public DeleteThumbnailFunction(ImageEditScene scene) {
      super(1, scene, ImageEditScene.class, "deleteThumbnailAndPreviewItem", "deleteThumbnailAndPreviewItem(I)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      int index = ((Number)value).intValue();
      ((ImageEditScene)this.receiver).removeItem(index);
      return Unit.INSTANCE;
   }
}
