/*
 * Emits up to five PermissionItem rows into the caller's layout, each showing a status and opening
 * a matching system settings screen through PermissionSettings when clicked. The push and
 * silent-push rows appear only on Android 8.0 (API 26) and later. Row states come from the two
 * flags and from the value fields of soundState and batteryState. Two rows also pass a label to
 * onResult through onSilentClick.
 */
package app.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun PermissionDialogContent2(
    context: Context,
    pushEnabled: Boolean,
    silentEnabled: Boolean,
    onResult: (guideType: String?) -> Unit,
    soundState: SoundState,
    batteryState: BatteryState
) {

    // Rows inside these checks are skipped entirely below API 26.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        PermissionItem(
            context.getString(R.string.e0a),
            context.getString(R.string.e0c),
            isChecked = pushEnabled,
            onClick =  { PermissionSettings.openPushNotificationSetting(context) })
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // This row is enabled only while push is enabled, and its silent click reports "silent".
        PermissionItem(
            context.getString(R.string.e0h),
            context.getString(R.string.e0i),
            isEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) pushEnabled else true,
            isChecked = silentEnabled,
            onSilentClick = { onResult("silent") },
            onClick = { PermissionSettings.openSilentPushNSetting(context) }
        )
    }
    // The flag is inverted, so the row shows as checked when silent mode is off.
    PermissionItem(
        context.getString(R.string.e0j),
        context.getString(R.string.e0k),
        isChecked = !soundState.isSilentModeEnable.value,
        onClick = { PermissionSettings.openNotificationSoundSetting(context) }
    )
    // This row is disabled while silent mode is on and shows as checked when vibrate mode is off.
    // Its silent click reports "silent mode".
    PermissionItem(
        context.getString(R.string.e0l),
        context.getString(R.string.e0m),
        isEnabled = !soundState.isSilentModeEnable.value,
        isChecked = !soundState.isVibrateModeEnable.value,
        onSilentClick = { onResult("silent mode") },
        onClick = { PermissionSettings.openNotificationVibrationSetting(context) }
    )
    // Shows as checked when power-save mode is off.
    PermissionItem(
        context.getString(R.string.e0f),
        context.getString(R.string.e0g),
        isChecked = !batteryState.isPowerSaveModeEnable.value,
        onClick = { PermissionSettings.openBatterySetting(context) }
    )
}
