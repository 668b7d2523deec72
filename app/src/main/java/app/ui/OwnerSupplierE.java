/*
 * Zero-argument function that returns the KClass given at construction on every invoke, without
 * reading or changing it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class OwnerSupplierE extends Lambda implements Function0 {
   public final KClass owner;

   @Override
   public Object invoke() {
      return this.owner;
   }

   public OwnerSupplierE(KClass owner) {
      super(0);
      this.owner = owner;
   }
}
