/*
 * Exposes flags from the "pipo_tts_pix_via_google_config" setting, falling back to a built-in
 * default model.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsPixViaGoogleConfigModel

object PipoTtsPixViaGoogleHelper {
    /**
     * Used both as the settings default and when the lookup returns null, so config is never null.
     */
    private val DEFAULT_CONFIG = PipoTtsPixViaGoogleConfigModel(true, true, true, false)

    val isEnabled: Boolean
        get() = config.enable

    /**
     * Both isEnabled and fixOspPixDisplay must hold; a null fixOspPixDisplay counts as false.
     */
    val isOspPixDisplayFixed: Boolean
        get() = isEnabled && config.fixOspPixDisplay == true

    /**
     * A getter, so every access to config or a flag above queries SettingsManager again.
     */
    val config: PipoTtsPixViaGoogleConfigModel
        get() = SettingsManager.getInstance().getValue(
                "pipo_tts_pix_via_google_config",
                PipoTtsPixViaGoogleConfigModel::class.java,
                DEFAULT_CONFIG
        ) ?: DEFAULT_CONFIG

    val shouldHidePrePageLoading: Boolean
        get() = config.hidePrePageLoading
}
