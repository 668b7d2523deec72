/*
 * Static setters for two BiometricPrompt.Builder flags: whether a passive biometric match needs
 * explicit confirmation, and whether device credentials are allowed.
 */
package app.ui;

import android.hardware.biometrics.BiometricPrompt;

public final class PromptOptions {
    public static void setConfirmationRequired(BiometricPrompt.Builder builder, boolean requireConfirmation) {
        builder.setConfirmationRequired(requireConfirmation);
    }

    public static void setDeviceCredentialAllowed(BiometricPrompt.Builder builder, boolean allowed) {
        builder.setDeviceCredentialAllowed(allowed);
    }
}
