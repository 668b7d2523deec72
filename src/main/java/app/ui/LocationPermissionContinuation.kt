/*
 * Asks the room function service for location permission for the fragment, then sets the
 * fragment's granularity and toggles from the answer. When permission is granted, a selection of 3
 * or 2 keeps that level. Any other selection, including null, falls back to 3 when
 * HostAddLocationSetting.isV1() is true and to 2 otherwise. After a grant, the locating animation
 * starts and a toast appears if there is no host context or it reports location services off. A
 * denied request sets granularity to 1 and leaves the toggles alone.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.tiktok.lite.R

suspend fun requestLocationPermission(fragment: LiveLocationScopeSettingFragment, selection: Int?) {
    TraceSection.begin("LiveLocationScopeSettingFragment@eca1.requestLocationPermission\$1\$1")
    val granted = ServiceLocator.getService(IRoomFunctionService::class.java)
        .requestLocationPermission(fragment, "", "nearby_live_take_page")
    if (granted) {
        if (selection == 3) {
            // Every granted branch unchecks the precise toggle before checking the toggle for the
            // chosen level.
            fragment.preciseToggle?.setChecked(false)
            fragment.granularToggle?.setChecked(true)
            fragment.granularity = 3
        } else if (selection == 2) {
            fragment.preciseToggle?.setChecked(false)
            fragment.coarseToggle?.setChecked(true)
            fragment.granularity = 2
        } else {
            fragment.granularity = if (HostAddLocationSetting.isV1()) {
                fragment.preciseToggle?.setChecked(false)
                fragment.granularToggle?.setChecked(true)
                3
            } else {
                fragment.preciseToggle?.setChecked(false)
                fragment.coarseToggle?.setChecked(true)
                2
            }
        }
        fragment.startLocatingAnimation()
        val hostApi = ServiceLocator.getService(IHostAppContext::class.java)
        // Permission and the device's location service are separate, so permission can be granted
        // while location is switched off. The toast covers that case and also a missing host
        // service.
        if (hostApi == null || !hostApi.isLocationServiceEnabled(fragment.context)) {
            ToastUtils.showToast(R.string.wn5)
        }
    } else {
        fragment.granularity = 1
    }
    TraceSection.end("LiveLocationScopeSettingFragment@eca1.requestLocationPermission\$1\$1")
}
