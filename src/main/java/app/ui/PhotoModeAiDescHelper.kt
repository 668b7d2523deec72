/*
 * Decides whether the AI description feature for photo mode can be shown for an edit model. Every
 * check returns false on the first failure. These checks cover the cached feature setting, the
 * content type, a large screen that is not a tablet, a per user setting and an RTL layout. If all
 * pass, the text template gate makes the final decision.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tablet.api.IDeviceCapability

object PhotoModeAiDescHelper {

    @JvmField
    val photoModeEnabled = lazy { PhotoModeAiDescSettings.isEnabled() }

    @JvmStatic
    fun canShowPhotoModeAiDesc(model: VideoPublishEditModel): Boolean {
        if (!photoModeEnabled.value) return false
        if (model.`isReEditImage`()) return false
        if (VideoEditPageUtils.isNormalContent(model)) return false
        if (!PublishEditHelper3.isPhotoCreationNotNows(model)) return false
        if (model.`isBlocked`()) return false
        // On large screens, the feature is allowed only if the device capability SPI reports a
        // tablet. A missing SPI counts as not a tablet.
        if (ScreenUtils9.isLargeScreen(ServiceLocator30.appContext)) {
            val isSolo = pluggableSpi(IDeviceCapability::class.java)
                ?.isTablet(ServiceLocator30.appContext) ?: false
            if (!isSolo) return false
        }
        val settings = SettingsManager2.getPrimaryProvider()
        // The per user flag defaults to true when it is not set.
        if (!settings.getBoolean(31744, "enable_photo_mode_ai_desc_user", true, false)) return false
        if (RtlUtils7.isRtlLayout(ServiceLocator30.appContext)) return false
        return TextTemplateGate.canEnableTextTemplate(model)
    }
}
