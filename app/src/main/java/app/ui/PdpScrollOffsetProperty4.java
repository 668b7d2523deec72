/*
 * Property reference that reads scrollOffset from a PdpMainState and is shared through the
 * INSTANCE singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpScrollOffsetProperty4 extends PropertyReference1Impl {
   public static final PdpScrollOffsetProperty4 INSTANCE = new PdpScrollOffsetProperty4();

   @Override
   public final Object get(Object state) {
      // Boxes the primitive int offset because get returns Object; input that is not a
      // PdpMainState throws ClassCastException.
      return Integer.valueOf(((PdpMainState)state).getScrollOffset());
   }

   public PdpScrollOffsetProperty4() {
      super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
   }
}
