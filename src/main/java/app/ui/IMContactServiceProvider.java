/*
 * Each invoke asks IMContactApiHolder's service for its contact service, looking it up again on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IMContactServiceProvider extends Lambda implements Function0 {
   public IMContactServiceProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return IMContactApiHolder.getService().getContactService();
   }
}
