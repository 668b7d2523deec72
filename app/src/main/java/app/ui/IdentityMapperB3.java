/*
 * One-argument function returning exactly the object it receives, with null passed through.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperB3 extends Lambda implements Function1 {
   public IdentityMapperB3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      return o;
   }
}
