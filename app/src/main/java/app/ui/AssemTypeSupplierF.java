package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTypeSupplierF extends Lambda implements Function0 {
   public final KClass assemType;

   public AssemTypeSupplierF(KClass assemType) {
      super(0);
      this.assemType = assemType;
   }

   @Override
   public Object invoke() {
      // Always yields the same KClass instance given to the constructor.
      return this.assemType;
   }
}
