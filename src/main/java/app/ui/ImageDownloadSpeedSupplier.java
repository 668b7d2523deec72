/*
 * Zero-argument factory whose invoke builds a coroutine scope on a scheduled executor named
 * "ImageDownloadSpeed", calling both factories again on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImageDownloadSpeedSupplier extends LambdaBase implements Function0 {
   public ImageDownloadSpeedSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return CoroutineScopeFactory2.create(NamedScheduledExecutorFactory.create("ImageDownloadSpeed"));
   }
}
