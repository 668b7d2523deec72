/*
 * Popup callback provider for a monitor that supplies empty extras and no popup provider. Its
 * callback is the value of the monitor's pnsVideoCallback, which must hold a
 * ConsentCallbackSetterSecondary or the cast throws.
 */
package app.ui;

import java.util.Map;

public final class ConsentDialogDelegateSecondary implements PopupCallbackProvider {
   public final VideoPlayComplianceMonitor owner;

   public ConsentDialogDelegateSecondary(VideoPlayComplianceMonitor owner) {
      this.owner = owner;
   }

   @Override
   public Map<String, String> getExtras() {
      return MapUtilsKt.emptyMap();
   }

   @Override
   public Callback22 getCallback() {
      Object value = this.owner.pnsVideoCallback.getValue();

      return (ConsentCallbackSetterSecondary) value;
   }

   @Override
   public PopupProvider3 getProvider() {
      return null;
   }
}
