package X;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function that returns its argument unchanged, including null.
 */
public final class IdentityLambda extends Lambda implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return value;
   }

   public IdentityLambda() {
      super(1);
   }
}
