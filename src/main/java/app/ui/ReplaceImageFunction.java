/*
 * Wraps ImageEditScene.openEditPreview as a no-argument Kotlin function; invoke returns that
 * method's result for the scene given at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplaceImageFunction extends FunctionReferenceBase implements Function0 {
   public ReplaceImageFunction(ImageEditScene scene) {
      super(0, scene, ImageEditScene.class, "onClickReplaceImage", "onClickReplaceImage()Z", 0);
   }

   @Override
   public final Object invoke() {
      return ((ImageEditScene)this.receiver).openEditPreview();
   }
}
