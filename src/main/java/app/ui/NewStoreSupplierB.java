/*
 * Zero-argument function that constructs a fresh StateViewModel on each invoke, so no two calls
 * share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStoreSupplierB extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      return new StateViewModel<>();
   }

   public NewStoreSupplierB() {
      super(0);
   }
}
