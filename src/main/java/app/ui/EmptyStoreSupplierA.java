/*
 * Builds a new StateViewModel on every call, so no two calls share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyStoreSupplierA extends LambdaBase implements Function0 {
   public EmptyStoreSupplierA() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new StateViewModel<>();
   }
}
