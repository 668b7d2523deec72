/*
 * Zero-argument function that returns the entry captured at construction, the same object on every
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerSupplierD2 extends LambdaBase implements Function0 {
   public final SearchTreeEntry owner;

   @Override
   public final Object invoke() {
      return this.owner;
   }

   public OwnerSupplierD2(SearchTreeEntry owner) {
      super(0);
      this.owner = owner;
   }
}
