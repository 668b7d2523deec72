package X;

import app.ui.LambdaBase;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument function that returns its argument unchanged, including null.
 */
public final class IdentityLambda extends LambdaBase implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return value;
   }

   public IdentityLambda() {
      super(1);
   }
}
