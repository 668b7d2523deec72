/*
 * Property reference that reads isFullScreen from a SeaPdpMainState rather than a PdpMainState; it
 * is shared via INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaIsFullScreenProperty extends PropertyReference1Impl {
   public static final SeaIsFullScreenProperty INSTANCE = new SeaIsFullScreenProperty();

   @Override
   public final Object get(Object state) {
      // Boxes the boolean for the Object return; any other state type fails the cast.
      return Boolean.valueOf(((SeaPdpMainState)state).isFullScreen());
   }

   public SeaIsFullScreenProperty() {
      super(SeaPdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
   }
}
