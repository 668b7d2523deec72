/*
 * One-argument function returning exactly the object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaB2 extends Lambda implements Function1 {
   public IdentityLambdaB2() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
