/*
 * Reports whether fingerprint hardware exists and whether any fingerprint is enrolled, getting the
 * manager through FingerprintHelper on each call.
 */
package app.ui;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public final class FingerprintChecker {
    public final Context context;

    public FingerprintChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns false instead of failing when no FingerprintManager is available; the hardware check
     * below uses the same fallback.
     */
    public final boolean isFingerprintEnrolled() {
        FingerprintManager fingerprintManager = FingerprintHelper.getFingerprintManager(this.context);
        return fingerprintManager != null ? FingerprintHelper.hasEnrolledFingerprints(fingerprintManager) : false;
    }

    public final boolean isFingerprintHardwareDetected() {
        FingerprintManager fingerprintManager = FingerprintHelper.getFingerprintManager(this.context);
        return fingerprintManager != null ? FingerprintHelper.isHardwareDetected2(fingerprintManager) : false;
    }
}
