/*
 * Forwards an allowed-authenticators bitmask to a BiometricPrompt builder in one static call.
 */
package app.ui;

import android.hardware.biometrics.BiometricPrompt;

public final class AuthenticatorHelper {
    public static void setAllowedAuthenticators(BiometricPrompt.Builder builder, int i) {
        builder.setAllowedAuthenticators(i);
    }
}
