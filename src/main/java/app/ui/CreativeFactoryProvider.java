/*
 * A zero-argument function that returns a fresh CreativeComponentFactory each time it is invoked.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class CreativeFactoryProvider extends _0mlQ implements Function0 {
   public CreativeFactoryProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new CreativeComponentFactory();
   }
}
