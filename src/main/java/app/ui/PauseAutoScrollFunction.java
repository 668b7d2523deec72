/*
 * Wraps ImageEditScene.pausePlayback as a no-argument Kotlin function that calls it on the scene
 * given at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PauseAutoScrollFunction extends FunctionReferenceBase implements Function0 {
   public PauseAutoScrollFunction(ImageEditScene scene) {
      super(0, scene, ImageEditScene.class, "onPauseAutoScroll", "onPauseAutoScroll()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ImageEditScene)this.receiver).pausePlayback();
      return Unit.INSTANCE;
   }
}
