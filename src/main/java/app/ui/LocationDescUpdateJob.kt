/*
 * Suspending extension that fetches location icon display settings for the initializer's data
 * channel from IRoomFunctionService. When a location string is present, it shows the string in the
 * given text view and reports it to the service through onTitleChanged.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.chatroom.model.LocationIconDisplaySettings

internal suspend fun BasePreviewSettingMainFragmentSheetInitializer.updateLocationDesc(location: ScalableTextView?) {
    TraceSection.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.updateLocationDesc\$1")
    val settings: LocationIconDisplaySettings? = ServiceLocator.getService(IRoomFunctionService::class.java)
        .getLocationIconDisplaySettings(dataChannel)
    // Null settings or an empty location leave the view and the title untouched.
    if (settings != null && settings.location.length > 0) {
        location?.text = settings.location
        ViewDisplayUtils.visible(location)
        ServiceLocator.getService(IRoomFunctionService::class.java)
            .onTitleChanged(settings.location)
    }
    TraceSection.end("BasePreviewSettingMainFragmentSheetInitializer@5293.updateLocationDesc\$1")
}
