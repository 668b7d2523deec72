/*
 * Property reference that reads scrollOffset from a SeaPdpMainState; the one shared instance is
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaScrollOffsetProperty2 extends PropertyReference1Impl {
   public static final SeaScrollOffsetProperty2 INSTANCE = new SeaScrollOffsetProperty2();

   @Override
   public final Object get(Object state) {
      // The int offset is boxed for the Object return; input that is not a SeaPdpMainState throws
      // ClassCastException.
      return Integer.valueOf(((SeaPdpMainState)state).getScrollOffset());
   }

   public SeaScrollOffsetProperty2() {
      super(SeaPdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
   }
}
