/*
 * Reads the same lynxPopupState property of PdpMainState as PdpMainLynxPopupProperty, with
 * matching constructor arguments and body, but as its own separate singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainLynxPopupPropertySecond extends StatePropertyReference {
   public static final PdpMainLynxPopupPropertySecond INSTANCE = new PdpMainLynxPopupPropertySecond();

   public PdpMainLynxPopupPropertySecond() {
      super(PdpMainState.class, "lynxPopupState", "getLynxPopupState()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/vm/manager/popup/LynxPopupState;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PdpMainState)state).getLynxPopupState();
   }
}
