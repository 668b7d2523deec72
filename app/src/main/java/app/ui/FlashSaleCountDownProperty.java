/*
 * Kotlin property reference that reads flashSaleCountDown from a PdpMainState; callers share the
 * one instance held in INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FlashSaleCountDownProperty extends PropertyReference1Impl {
   public static final FlashSaleCountDownProperty INSTANCE = new FlashSaleCountDownProperty();

   @Override
   public final Object get(Object state) {
      // The cast is unchecked, so any argument that is not a PdpMainState throws
      // ClassCastException.
      return ((PdpMainState)state).getFlashSaleCountDown();
   }

   public FlashSaleCountDownProperty() {
      super(PdpMainState.class, "flashSaleCountDown", "getFlashSaleCountDown()Ljava/lang/Long;", 0);
   }
}
