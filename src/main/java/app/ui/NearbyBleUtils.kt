/*
 * Bluetooth helpers for the nearby feature: permission and BLE capability checks, a confirmation
 * dialog, and a six-letter code kept in randomCode.
 */
package app.ui

import android.content.Context
import android.os.Build
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS385S0200000_26

object NearbyBleUtils {

    /**
     * Holds the last code returned by generateRandomCode; each call replaces it.
     */
    var randomCode: String? = null

    fun hasNearbyPermissions(context: Context): Boolean {
        // Below API 31 these runtime Bluetooth permissions do not exist, so false is returned
        // without checking.
        if (Build.VERSION.SDK_INT < 31) return false
        val scan = PermissionChecker8.check(context, "android.permission.BLUETOOTH_SCAN")
        val connect = PermissionChecker8.check(context, "android.permission.BLUETOOTH_CONNECT")
        val advertise = PermissionChecker8.check(context, "android.permission.BLUETOOTH_ADVERTISE")
        // All three checks must return 0; any other result for any one of them gives false.
        return scan == 0 && connect == 0 && advertise == 0
    }

    fun canEnableConnect(): Boolean {
        if (Build.VERSION.SDK_INT < 31) {
            ErrorReporter5.warn("NearbyBleUtils", "Not Enable Connect Now because SDK version is ${Build.VERSION.SDK_INT}")
            return false
        }
        return true
    }

    fun isBleSupported(context: Context?): Boolean {
        // A null context or package manager counts as unsupported and logs a warning.
        val supported = context?.packageManager?.hasSystemFeature("android.hardware.bluetooth_le") == true
        if (!supported) {
            ErrorReporter5.warn("NearbyBleUtils", "Not Enable Connect Now because BLE not supported")
        }
        return supported
    }

    fun showDialog(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit) {
        val builder = TextSheetBuilder(context)
        builder.setMessageRes(R.string.c8f)
        // The sheet cannot be dismissed by cancelling, so the user has to pick one of its actions.
        builder.cancelable = false
        DialogHelper.bindCallbacks(builder, AwS385S0200000_26(onCancel, onConfirm, 121))
        CoinTaskDialog(builder).show()
    }

    fun generateRandomCode(): String {
        val chars = ('A'..'Z')
        val result = StringBuilder()
        for (i in 1..6) {
            // The upper bound is 'Z'.code + 1, so with an exclusive bound every letter from A to Z
            // can be drawn.
            val idx = RandomSource2.Default.nextInt(chars.first.code, chars.last.code + 1)
            result.append(idx.toChar())
        }
        val code = result.toString()
        randomCode = code
        return code
    }
}
