/*
 * Property reference that reads reminderButtonState from a PdpMainState; one shared instance lives
 * in INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ReminderButtonStateProperty extends PropertyReference1Impl {
   public static final ReminderButtonStateProperty INSTANCE = new ReminderButtonStateProperty();

   public ReminderButtonStateProperty() {
      super(PdpMainState.class, "reminderButtonState", "getReminderButtonState()Ljava/lang/Integer;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Returns the boxed Integer unchanged; the JVM signature in the constructor records that
      // Integer return type.
      return ((PdpMainState)state).getReminderButtonState();
   }
}
