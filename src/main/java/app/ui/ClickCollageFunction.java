/*
 * Wraps ImageEditScene.setOnDismissCallback as a one-argument Kotlin function: invoke casts the
 * argument to a Function1 callback, hands it to the scene and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCollageFunction extends FunctionReferenceBase implements Function1 {
   public ClickCollageFunction(ImageEditScene scene) {
      super(1, scene, ImageEditScene.class, "onClickCollage", "onClickCollage(Lkotlin/jvm/functions/Function1;)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      Function1 callback = (Function1)value;
      ((ImageEditScene)this.receiver).setOnDismissCallback(callback);
      return Unit.INSTANCE;
   }
}
