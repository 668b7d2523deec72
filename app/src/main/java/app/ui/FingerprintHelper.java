/*
 * Wraps FingerprintManager in static methods that take plain Object arguments and cast them, and
 * converts between FingerprintManager.CryptoObject and CryptoHolder. Callers get a manager via
 * getFingerprintManager and query or authenticate with it. They then turn the crypto object of a
 * success result into a CryptoHolder.
 */
package app.ui;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintHelper {
    /**
     * Each Object must be the matching FingerprintManager type or the cast throws
     * ClassCastException; crypto may be null for an attempt without a key.
     */
    public static void authenticate2(Object fingerprintManager, Object crypto, CancellationSignal cancellationSignal, int flags, Object callback, Handler handler) {
        ((FingerprintManager) fingerprintManager).authenticate((FingerprintManager.CryptoObject) crypto, cancellationSignal, flags, (FingerprintManager.AuthenticationCallback) callback, handler);
    }

    public static FingerprintManager.CryptoObject getCryptoObject(Object authenticationResult) {
        return ((FingerprintManager.AuthenticationResult) authenticationResult).getCryptoObject();
    }

    /**
     * On API 23 the service is returned without any feature check, and below API 23 the result is
     * null. Above it, the service is returned only when the package manager reports the
     * fingerprint feature, so API 28 on a device without that feature gives null.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == Build.VERSION_CODES.M) {
            return context.getSystemService(FingerprintManager.class);
        }
        if (sdkInt <= Build.VERSION_CODES.M || !context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            return null;
        }
        return context.getSystemService(FingerprintManager.class);
    }

    public static boolean hasEnrolledFingerprints(Object fingerprintManager) {
        return ((FingerprintManager) fingerprintManager).hasEnrolledFingerprints();
    }

    public static boolean isHardwareDetected2(Object fingerprintManager) {
        return ((FingerprintManager) fingerprintManager).isHardwareDetected();
    }

    /**
     * Picks the first non-null primitive in the order cipher, signature, mac; null input, or a
     * crypto object holding none of them, yields null.
     */
    public static CryptoHolder toCryptoHolder(Object crypto) {
        FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject) crypto;
        if (cryptoObject == null) {
            return null;
        }
        if (cryptoObject.getCipher() != null) {
            return new CryptoHolder(cryptoObject.getCipher());
        }
        if (cryptoObject.getSignature() != null) {
            return new CryptoHolder(cryptoObject.getSignature());
        }
        if (cryptoObject.getMac() != null) {
            return new CryptoHolder(cryptoObject.getMac());
        }
        return null;
    }

    /**
     * Uses the same priority as toCryptoHolder, so a holder with both cipher and mac set converts
     * using only the cipher.
     */
    public static FingerprintManager.CryptoObject toCryptoObject(CryptoHolder cryptoHolder) {
        if (cryptoHolder == null) {
            return null;
        }
        Cipher cipher = cryptoHolder.cipher;
        if (cipher != null) {
            return new FingerprintManager.CryptoObject(cipher);
        }
        Signature signature = cryptoHolder.signature;
        if (signature != null) {
            return new FingerprintManager.CryptoObject(signature);
        }
        Mac mac = cryptoHolder.mac;
        if (mac != null) {
            return new FingerprintManager.CryptoObject(mac);
        }
        return null;
    }
}
