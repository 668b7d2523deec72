/*
 * Property reference that reads isFullScreen from a PdpMainState and is shared through the
 * INSTANCE singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpIsFullScreenProperty extends PropertyReference1Impl {
   public static final PdpIsFullScreenProperty INSTANCE = new PdpIsFullScreenProperty();

   @Override
   public final Object get(Object state) {
      // The primitive boolean is boxed because get must return an Object.
      return Boolean.valueOf(((PdpMainState)state).isFullScreen());
   }

   public PdpIsFullScreenProperty() {
      super(PdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
   }
}
