/*
 * A zero-argument function that returns the AssemType given to its constructor, the same reference
 * on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTypeSupplierC extends LambdaBase implements Function0 {
   public final AssemType assemType;

   public AssemTypeSupplierC(AssemType assemType) {
      super(0);
      this.assemType = assemType;
   }

   @Override
   public Object invoke() {
      return this.assemType;
   }
}
