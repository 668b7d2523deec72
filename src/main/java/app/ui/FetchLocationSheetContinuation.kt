/*
 * Does the same job as the fragment variant, but for a LiveLocationScopeSettingSheet. It shows the
 * error state when the read returned null, or otherwise applies the read switch and location. The
 * sheet's contentView and loadingView take the place of the fragment's content container and
 * progress view. The error state's values, sizes and margins match the fragment version, apart
 * from the argument passed to the action.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6
import alrelin.api.anchor.AnchorLocationSettingsReadResponse

suspend fun fetchLocationSheet(data: AnchorLocationSettingsReadResponse.ResponseData?, sheet: LiveLocationScopeSettingSheet) {
    TraceSection.begin("LiveLocationScopeSettingSheet@e317.fetchLocationData\$1\$1")
    // A null result means the read produced no data, so the content view is hidden and the loading
    // view is reused to show the error.
    if (data == null) {
        ViewUtils.setInvisible(sheet.contentView)
        ViewUtils.setVisible(sheet.loadingView)
        sheet.loadingView?.let { view ->
            view.setStatus(
                EmptyStatus().apply {
                    type = 2
                    // A sheet with no context gets no icon, but its title and illustration are
                    // still set.
                    icon = sheet.context?.let { ctx ->
                        DrawableBuilder().apply { resId = R.drawable.m0 }.build(ctx)
                    }
                    title = ResourceUtils.getStringResource(R.string.wn7)
                    type = 0
                    illustration = IconDrawableBuilder().apply {
                        rawRes = R.raw.icon_large_error_robot
                        attrRes = R.attr.esn
                    }
                    // The action receives the sheet, so a tap can act on this sheet instance.
                    action = AwS568S0100000_6(sheet, 50)
                    style = EmptyStateStyle.DEFAULT
                    width = DimenUtils3.normalizeSize(DpConverter.dpToPx(130))
                    height = DimenUtils3.normalizeSize(DpConverter.dpToPx(96))
                },
            )
        }
        sheet.loadingView?.setTopMargin(DpConverter.dpToPx(30))
        sheet.loadingView?.setButtonTopMargin(DpConverter.dpToPx(24))
    } else {
        // A successful read is handed to the sheet with only its switch_ and location fields.
        sheet.applyLocationSetting(data.switch_, data.location)
    }
    TraceSection.end("LiveLocationScopeSettingSheet@e317.fetchLocationData\$1\$1")
}
