/*
 * Adapts FingerprintManager callbacks to the host's session. Errors and failures go straight to
 * BiometricSession, and help text is posted to LiveData on the view model. A success becomes a
 * BiometricResult carrying any crypto primitive the platform returned.
 */
package app.ui;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.MutableLiveData;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final BiometricAuthBase host;

    public FingerprintAuthCallback(BiometricAuthHost host) {
        this.host = host;
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        // The platform error code and message pass through unchanged; the cast relies on the
        // constructor taking only a BiometricAuthHost.
        BiometricAuthHost host2 = (BiometricAuthHost) this.host;
        host2.state.biometricSession.notifyError(i, charSequence);
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationFailed() {
        BiometricAuthHost host2 = (BiometricAuthHost) this.host;
        host2.state.biometricSession.notifyFailed();
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        // Help bypasses the session and needs that session to be a ViewModelHolder; if its view
        // model reference is empty, the message is dropped.
        ViewModelHolder holder = (ViewModelHolder) ((BiometricAuthHost) this.host).state.biometricSession;
        if (holder.viewModelRef.get() != null) {
            BiometricViewModel viewModel = holder.viewModelRef.get();
            // The LiveData field is created on first use, so it is not null when the message is
            // posted.
            if (viewModel.LLJJI == null) {
                viewModel.LLJJI = new MutableLiveData<>();
            }
            BiometricViewModel.XF2(viewModel.LLJJI, charSequence);
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        BiometricAuthBase host2 = this.host;
        // Converts the platform crypto object to a CryptoHolder and then to a BiometricCrypto,
        // keeping the cipher, signature, mac priority. With none of them, biometricCrypto stays
        // null and the result carries no crypto.
        CryptoHolder cryptoHolder = FingerprintHelper.toCryptoHolder(FingerprintHelper.getCryptoObject(authenticationResult));
        BiometricAuthHost host3 = (BiometricAuthHost) host2;
        BiometricCrypto biometricCrypto = null;
        if (cryptoHolder != null) {
            Cipher cipher = cryptoHolder.cipher;
            if (cipher != null) {
                biometricCrypto = new BiometricCrypto(cipher);
            } else {
                Signature signature = cryptoHolder.signature;
                if (signature != null) {
                    biometricCrypto = new BiometricCrypto(signature);
                } else {
                    Mac mac = cryptoHolder.mac;
                    if (mac != null) {
                        biometricCrypto = new BiometricCrypto(mac);
                    }
                }
            }
        }
        // Every fingerprint success passes the same constant 2 with the result.
        host3.state.biometricSession.notifySuccess(new BiometricResult(biometricCrypto, 2));
    }
}
