/*
 * Zero-argument function that creates a new StateViewModel on every invoke, so no instance is
 * shared.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewSavedStateHolderA extends LambdaBase implements Function0 {
   @Override
   public Object invoke() {
      return new StateViewModel<>();
   }

   public NewSavedStateHolderA() {
      super(0);
   }
}
