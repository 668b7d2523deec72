/*
 * Zero-argument function that returns a new OptionListState on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStateFactory extends LambdaBase implements Function0 {
   public NewStateFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new OptionListState();
   }
}
