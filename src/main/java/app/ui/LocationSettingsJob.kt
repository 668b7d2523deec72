package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter
import com.bytedance.android.livesdkapi.host.IHostAppContext

/**
 * Sets up the location settings row and its status text from the values cached in
 * LocationSettingsRepository. The cache is used only when the enabled flag is non-null, the scope
 * is not 0, and either the scope is 1 or the label is non-empty; otherwise loadLocationSettings
 * takes over. When the cached flag is true, the row is made visible and clicking it opens
 * LiveLocationSettingsSheet. The status text then shows the label only if location permission is
 * granted, the scope is not 1 and the label is non-empty; otherwise it is hidden. A missing host
 * service counts as permission not granted. When the cached flag is false, neither view is
 * changed. For example, scope 2 with label "A" and permission granted shows "A".
 */
suspend fun LiveAdminSettingGuideAdapter.locationSettingsJob(
    location_settings_row1: View?,
    location_status_text_view1: LiveTextView?,
    context1: Context
) {
    TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.locationSettingsNew\$1\$1")
    val `location_enabled_state$$Flow` = LocationSettingsRepository.isLocationEnabled
    val `location_scope_state$$Flow` = LocationSettingsRepository.scopeValue
    if (`location_enabled_state$$Flow` != null && `location_scope_state$$Flow` != 0 && (`location_scope_state$$Flow` == 1 || LocationSettingsRepository.scopeLabel.length != 0)) {
        if (`location_enabled_state$$Flow` == true) {
            setVisible(`location_settings_row1`)
            if (`location_settings_row1` != null) {
                ViewUtils5.setClickListener({ LiveLocationSettingsSheet().show(context1, "location_setting") }, `location_settings_row1`)
            }
            val `ihost$app$context` = ServiceLocator.getService(IHostAppContext::class.java)
            val `ispermission$granted` = `ihost$app$context`?.isLocationPermissionGranted(
                context1
            ) ?: false
            val `location_enabled_state$$Flow4` = LocationSettingsRepository.scopeValue
            val `location_scope_state$$Flow4` = LocationSettingsRepository.scopeLabel
            if (`ispermission$granted` && `location_enabled_state$$Flow4` != 1 && `location_scope_state$$Flow4`.length > 0) {
                setVisible(location_status_text_view1)
                location_status_text_view1?.text = `location_scope_state$$Flow4`
            } else {
                setGone(location_status_text_view1)
            }
        }
    } else {
        loadLocationSettings(
            location_settings_row1,
            location_status_text_view1,
            context1
        )
    }
    TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.locationSettingsNew\$1\$1")
}
