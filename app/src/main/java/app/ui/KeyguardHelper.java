/*
 * Gets the KeyguardManager service and asks whether the device has a secure lock screen such as a
 * PIN.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardHelper {
    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
