/*
 * Each invoke fetches the contact network API from IMContactNetworkApiHolder at call time,
 * returning whatever the holder currently holds.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IMContactNetworkServiceProvider extends Lambda implements Function0 {
   public IMContactNetworkServiceProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return IMContactNetworkApiHolder.getNetworkApi();
   }
}
