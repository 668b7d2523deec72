/*
 * Returns whatever object it is given, including null, as the same reference.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperAlt extends Lambda implements Function1<Object, Object> {
   public IdentityMapperAlt() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
