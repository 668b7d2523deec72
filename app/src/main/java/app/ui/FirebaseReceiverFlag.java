/*
 * Reads the optimize_firebasereceiver boolean setting once, when the class initializes; if that
 * read throws anything, the flag stays false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FirebaseReceiverFlag {
  public static boolean optimizeFirebaseReceiver = false;

  static {
    try {
      optimizeFirebaseReceiver = SettingsManager.getPrimaryProvider().getBoolean(31744, "optimize_firebasereceiver", true, false);
    } catch (Throwable throwable) {
      optimizeFirebaseReceiver = false;
    }
  }
}
