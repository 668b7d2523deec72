package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform2 extends LambdaBase implements Function1 {
   @Override
   public Object invoke(Object value) {
      // Returns its argument unchanged, null included; no copy or cast happens.
      return value;
   }

   public IdentityTransform2() {
      super(1);
   }
}
