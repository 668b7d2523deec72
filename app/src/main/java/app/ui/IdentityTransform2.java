/*
 * Identity function of arity one: invoke hands back exactly the object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityTransform2 extends Lambda implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityTransform2() {
      super(1);
   }
}
