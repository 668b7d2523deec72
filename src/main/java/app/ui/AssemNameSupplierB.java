/*
 * Zero-argument supplier of an "assem_"-prefixed name, taken from whatever
 * AssemNameResolver.resolve yields for the owner captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierB extends LambdaBase implements Function0 {
   public final AssemType ownerClass;

   public AssemNameSupplierB(AssemType ownerClass) {
      super(0);
      this.ownerClass = ownerClass;
   }

   @Override
   public Object invoke() {
      return "assem_" + AssemNameResolver.resolve(this.ownerClass).getName();
   }
}
