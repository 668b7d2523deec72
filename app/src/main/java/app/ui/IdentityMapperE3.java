package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperE3 extends LambdaBase implements Function1 {
   public IdentityMapperE3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      // Returns the argument unchanged, null included.
      return o;
   }
}
