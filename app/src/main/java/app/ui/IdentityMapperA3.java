package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA3 extends LambdaBase implements Function1 {
   public IdentityMapperA3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      // Identity mapping: returns the same object, including null.
      return o;
   }
}
