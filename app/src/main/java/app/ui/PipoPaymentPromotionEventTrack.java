/*
 * Returns the boolean setting pipo_payment_promotion_event_track, looked up statically through the
 * abmock SettingsManager on each call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoPaymentPromotionEventTrack {
   public static final boolean isEnabled() {
      SettingsManager.getInstance();
      return SettingsManager.getBooleanValue("pipo_payment_promotion_event_track", false);
   }
}
