package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included.
 */
public final class IdentityFunctionB18 extends LambdaBase implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityFunctionB18() {
      super(1);
   }
}
