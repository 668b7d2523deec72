/*
 * Each invoke asks IMContactApiHolder's service for its user service, looking it up again on every
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IMContactUserServiceProvider extends Lambda implements Function0 {
   public IMContactUserServiceProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return IMContactApiHolder.getService().getUserService();
   }
}
