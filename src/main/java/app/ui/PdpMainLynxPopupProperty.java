/*
 * Reads lynxPopupState from a PdpMainState through a singleton property reference whose signature
 * string names the LynxPopupState getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainLynxPopupProperty extends StatePropertyReference {
   public static final PdpMainLynxPopupProperty INSTANCE = new PdpMainLynxPopupProperty();

   public PdpMainLynxPopupProperty() {
      super(PdpMainState.class, "lynxPopupState", "getLynxPopupState()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/vm/manager/popup/LynxPopupState;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a PdpMainState fails this cast with ClassCastException.
      return ((PdpMainState)state).getLynxPopupState();
   }
}
