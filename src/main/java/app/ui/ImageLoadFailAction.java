/*
 * Kotlin function reference that, when invoked, calls imageLoadFail() on the ImageController2
 * passed to its constructor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoadFailAction extends FunctionReferenceBase implements Function0 {
   public ImageLoadFailAction(ImageController2 controller) {
      super(0, controller, ImageController2.class, "imageLoadFail", "imageLoadFail()V", 0);
   }

   @Override
   public final Object invoke() {
      ((ImageController2) this.receiver).imageLoadFail();
      return Unit.INSTANCE;
   }
}
