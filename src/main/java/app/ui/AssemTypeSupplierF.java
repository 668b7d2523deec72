package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTypeSupplierF extends LambdaBase implements Function0 {
   public final AssemType assemType;

   public AssemTypeSupplierF(AssemType assemType) {
      super(0);
      this.assemType = assemType;
   }

   @Override
   public Object invoke() {
      // Always yields the same AssemType instance given to the constructor.
      return this.assemType;
   }
}
