package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperB3 extends LambdaBase implements Function1 {
   public IdentityMapperB3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      // Identity mapping: hands back the argument unchanged, null included.
      return o;
   }
}
