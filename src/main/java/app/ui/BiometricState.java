/*
 * Shared authentication state: the platform callback, the host, and a session fixed at
 * construction from a ViewModelHolder.
 */
package app.ui;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricState {
    public BiometricPrompt.AuthenticationCallback authCallback;
    public BiometricAuthHost authHost;
    public final BiometricSession biometricSession;

    public BiometricState(ViewModelHolder viewModelHolder) {
        this.biometricSession = viewModelHolder;
    }
}
