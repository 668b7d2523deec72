/*
 * Reads the bottomBarVO value out of a PdpMainState through a single shared property reference,
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainBottomBarProperty extends StatePropertyReference {
   public static final PdpMainBottomBarProperty INSTANCE = new PdpMainBottomBarProperty();

   public PdpMainBottomBarProperty() {
      super(PdpMainState.class, "bottomBarVO", "getBottomBarVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/BottomBarVO;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a PdpMainState fails this cast with ClassCastException.
      return ((PdpMainState)state).getBottomBarVO();
   }
}
