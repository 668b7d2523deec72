/*
 * Provides a zero-argument function that looks up the pin card service from the service locator
 * each time it is invoked.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.live.pincard.service.IPinCardService;

import kotlin.jvm.functions.Function0;

public final class PinCardServiceProvider extends _0mlQ implements Function0 {
   public PinCardServiceProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ServiceLocator26.getService(IPinCardService.class);
   }
}
