/*
 * Popup callback provider for a monitor that supplies empty extras and no popup provider. Its
 * callback is the value of the monitor's deferredInitializer, which must hold a
 * ConsentCallbackSetterPrimary or the cast throws.
 */
package app.ui;

import java.util.Map;

public final class ConsentDialogDelegatePrimary implements PopupCallbackProvider {
   public final VideoPlayComplianceMonitor owner;

   public ConsentDialogDelegatePrimary(VideoPlayComplianceMonitor owner) {
      this.owner = owner;
   }

   @Override
   public Map<String, String> getExtras() {
      return MapUtilsKt.emptyMap();
   }

   @Override
   public Callback22 getCallback() {
      Object value = this.owner.deferredInitializer.getValue();

      return (ConsentCallbackSetterPrimary) value;
   }

   @Override
   public PopupProvider3 getProvider() {
      return null;
   }
}
