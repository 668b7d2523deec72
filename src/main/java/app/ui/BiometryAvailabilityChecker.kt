package app.ui

import android.content.Context
import android.os.Build
import com.ss.android.ugc.aweme.pipo.common.ab.PipoBiometryConfigSettings

class BiometryAvailabilityChecker(
    val authenticator: BiometricManager2,
    val context: Context
) {
    /**
     * Returns -2 below API 28 or when config restricts biometry. Otherwise it returns the
     * canAuthenticate status.
     */
    fun checkBiometryAvailability(): Int {
        val sdk = Build.VERSION.SDK_INT
        // -2: biometry is not supported on this device or is restricted by config
        if (sdk < 28) {
            return -2
        }

        // isRestricted may be null; only an explicit true blocks.
        if (PipoBiometryConfigSettings.getConfig().isRestricted == true) {
            return -2
        }

        val result = authenticator.canAuthenticate(15)
        // Any status other than -1, or any API level above 28, is returned unchanged.
        if (result != -1 || sdk != 28) {
            return result
        }

        // On API 28 an unknown status is resolved from the fingerprint hardware state
        val fingerprintChecker = FingerprintChecker(context)
        if (!fingerprintChecker.isHardwareDetected()) {
            // no biometric hardware present
            return 12
        }
        if (!fingerprintChecker.isFingerprintEnrolled()) {
            // no biometrics enrolled
            return 11
        }
        // With hardware present and enrolled, the original -1 is still returned.
        return result
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
