package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its single argument as it is, null included.
 */
public final class IdentityFunctionB14 extends LambdaBase implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityFunctionB14() {
      super(1);
   }
}
