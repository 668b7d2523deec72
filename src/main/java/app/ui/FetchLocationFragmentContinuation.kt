/*
 * Applies a location-settings read result to a LiveLocationScopeSettingFragment. A null result
 * hides the content container and turns the progress view into an error state with an icon, a
 * title, an illustration and a retry action. A non-null result restores the fragment's switch and
 * location instead. Matching begin and end trace calls bracket both paths under one section name.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6
import alrelin.api.anchor.AnchorLocationSettingsReadResponse

suspend fun fetchLocationFragment(data: AnchorLocationSettingsReadResponse.ResponseData?, fragment: LiveLocationScopeSettingFragment) {
    TraceSection.begin("LiveLocationScopeSettingFragment@eca1.fetchLocationData\$1\$1")
    // Null is the only failure signal this function receives, so there is no partial-data path.
    if (data == null) {
        ViewUtils.setInvisible(fragment.contentContainer)
        ViewUtils.setVisible(fragment.progressView)
        // The status and the two margin calls below all use safe calls, so a missing progress view
        // skips the error UI without throwing.
        fragment.progressView?.let { view ->
            view.setStatus(
                EmptyStatus().apply {
                    type = 2
                    // When the fragment is detached and has no context, the icon stays null and
                    // the rest of the status is still set.
                    icon = fragment.context?.let {
                        DrawableBuilder().apply { resId = R.drawable.m0 }.build(it)
                    }
                    title = ResourceUtils.getStringResource(R.string.wn7)
                    type = 0
                    illustration = IconDrawableBuilder().apply {
                        rawRes = R.raw.icon_large_error_robot
                        attrRes = R.attr.esn
                    }
                    // The retry action is built from the fragment itself.
                    action = AwS568S0100000_6(fragment, 32)
                    style = EmptyStateStyle.DEFAULT
                    width = DimenUtils3.normalizeSize(DpConverter.dpToPx(130))
                    height = DimenUtils3.normalizeSize(DpConverter.dpToPx(96))
                },
            )
        }
        fragment.progressView?.setTopMargin(DpConverter.dpToPx(30))
        fragment.progressView?.setButtonTopMargin(DpConverter.dpToPx(24))
    } else {
        // Only switch_ and location are taken from the response.
        fragment.restoreGranularity(data.switch_, data.location)
    }
    TraceSection.end("LiveLocationScopeSettingFragment@eca1.fetchLocationData\$1\$1")
}
