/*
 * Same shape as the primary setter, except that it stores the received action in the monitor's
 * pendingDismissAction. Extras are discarded, and dismiss and message calls do nothing.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentCallbackSetterSecondary implements Callback22 {
   public final VideoPlayComplianceMonitor owner;

   public ConsentCallbackSetterSecondary(VideoPlayComplianceMonitor owner) {
      this.owner = owner;
   }

   @Override
   public void onDismiss() {
   }

   @Override
   public void onMessage(String message) {
   }

   @Override
   public void setAction(Map<String, String> extras, Function0<Unit> action) {
      this.owner.pendingDismissAction = action;
   }
}
