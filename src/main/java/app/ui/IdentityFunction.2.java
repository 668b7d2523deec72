package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, and null stays null.
 */
public final class IdentityFunction extends LambdaBase implements Function1 {
   @Override
   public Object invoke(Object s) {
      return s;
   }

   public IdentityFunction() {
      super(1);
   }
}
