package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Hands back the captured owner unchanged on every call; creates nothing new.
 */
public final class OwnerSupplierB extends LambdaBase implements Function0 {
   public final AssemType owner;

   @Override
   public Object invoke() {
      return this.owner;
   }

   public OwnerSupplierB(AssemType owner) {
      super(0);
      this.owner = owner;
   }
}
