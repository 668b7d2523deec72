package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemTypeSupplierE extends Lambda implements Function0 {
   public final KClass assemType;

   public AssemTypeSupplierE(KClass assemType) {
      super(0);
      this.assemType = assemType;
   }

   @Override
   public Object invoke() {
      // Returns the KClass captured at construction, unchanged on every call.
      return this.assemType;
   }
}
