/*
 * Reads the int loadingStatus of a PdpMainState through a singleton property reference, boxing it
 * for the Object-typed get.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainLoadingStatusProperty extends StatePropertyReference {
   public static final PdpMainLoadingStatusProperty INSTANCE = new PdpMainLoadingStatusProperty();

   public PdpMainLoadingStatusProperty() {
      super(PdpMainState.class, "loadingStatus", "getLoadingStatus()I", 0);
   }

   @Override
   public final Object get(Object state) {
      return Integer.valueOf(((PdpMainState)state).getLoadingStatus());
   }
}
