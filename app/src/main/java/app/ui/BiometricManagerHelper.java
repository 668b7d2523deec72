/*
 * Passes an authenticator bitmask to BiometricManager.canAuthenticate and returns its status code
 * unchanged.
 */
package app.ui;

import android.hardware.biometrics.BiometricManager;

public final class BiometricManagerHelper {
    public static int canAuthenticate(BiometricManager biometricManager, int i) {
        return biometricManager.canAuthenticate(i);
    }
}
