/*
 * Function that returns its single argument unchanged, null included, with no other effect.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper extends Lambda implements Function1<Object, Object> {
   public IdentityMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
