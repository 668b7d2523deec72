package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included.
 */
public final class IdentityFunctionA13 extends LambdaBase implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityFunctionA13() {
      super(1);
   }
}
