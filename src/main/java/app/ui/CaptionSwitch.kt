/*
 * Shows the caption visibility switch on the accessibility page, but only when the fixed-caption
 * flag is on. Each time it composes, it stores false under a has-shown key in a Keva repo and logs
 * a show event. Visibility then lives in remembered state seeded from the caption service, and
 * each click flips that state and writes it back through the service.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.ICaptionKevaService
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun CaptionSwitchSettings() {
    if (!AccessibilityFlags.isFixedCaptionV2Enabled()) return
    val iCaptionKevaService = ServiceManager.get().getService(ICaptionKevaService::class.java)
    Keva.getRepo("keva_a11y_settings_unit").storeBoolean("keva_has_show_a11y_caption_switch", false)

    val params = EventParams3()
    params.putSanitized("enter_from", "accessibility_page")
    params.putSanitized("enter_method", "a11y_settings")
    EventLogger13.trackEventAll("show_subtitle_options", params.params)

    val showDialog = remember {
        mutableStateOf(iCaptionKevaService.isCaptionVisible())
    }

    AlertDialog2(
        title = stringResource(R.string.qwr),
        message = stringResource(R.string.qws),
        checked = false,
        showBadge = false,
        showDivider = false,
        onClick = remember(iCaptionKevaService) {
            {
                // The state is flipped first so the service receives the new value.
                showDialog.value = !showDialog.value
                iCaptionKevaService.setCaptionVisible(showDialog.value)
            }
        },
        content = { CaptionSwitchContent(showDialog) },
    )
}
