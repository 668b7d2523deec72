package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction110 extends LambdaBase implements Function1 {
   public IdentityFunction110() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // The argument comes back unchanged, and a null input returns null.
      return value;
   }
}
