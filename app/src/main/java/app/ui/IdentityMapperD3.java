package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperD3 extends LambdaBase implements Function1 {
   public IdentityMapperD3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      // Identity mapping: the argument comes back unchanged, null included.
      return o;
   }
}
