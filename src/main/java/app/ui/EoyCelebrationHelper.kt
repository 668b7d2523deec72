/*
 * Reads the end-of-year feature flags and resources from the EOY2025Experiment config and from the
 * primary settings provider. The style and preview checks apply only to type 2. The ongoing-today
 * check also needs the celebration create service. Resource params come from a remote settings
 * object when present, otherwise from the local EoyResourceConfig defaults.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.EOY2025Experiment
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.EOYResourceParams

object EoyCelebrationHelper {

    /**
     * The service is fetched lazily on first use of isEoyOngoingTodayEnabled and then reused.
     */
    private val createServiceHolder = lazy { ServiceManager.get().getService(ICelebrationCreateService::class.java) }

    fun isCelebrationEnabled(): Boolean {
        return EOY2025Experiment.config.value.enableCelebration==1
    }

    /**
     * True only when the create-tab entrance flag equals 1, the service is present and it reports
     * EoY as ongoing today.
     */
    fun isEoyOngoingTodayEnabled(): Boolean {
        if (EOY2025Experiment.config.value.enableCreateTabEntrance==1) {
            val createService = createServiceHolder.value
            if (createService!=null) {
                if (createService.isEoYOngoingToday()) {
                    return true
                }
            }
        }
        return false
    }

    fun isEoyEnabled(type: Int): Boolean {
        // Only type 2 can pass, either through the new OTD style setting or through the
        // celebration experiment flag.
        return isOtdNewStyleEnabled(type) || (type == 2 && isCelebrationEnabled())
    }

    fun isResDownloadFixEnabled(): Boolean {
        val fromSettings = SettingsProvider.getPrimaryProvider()
        return fromSettings.getBoolean(31744, "fix_eoy_res_download", true, true)
    }

    fun getResourceParams(): EOYResourceParams {
        val fromSettings = SettingsProvider.getPrimaryProvider()
        val params = EoyResourceConfig.eoyResources
        val remote = fromSettings.getObject(
            EOYResourceParams::class.java,
            params,
            "eoy_2025_resource_config",
            true
        ) as EOYResourceParams?
        return if (remote!=null) remote else params
    }

    fun isOtdNewStyleEnabled(type: Int): Boolean {
        if (type != 2) {
            return false
        }
        val settings = SettingsProvider.getPrimaryProvider()
        return settings.getBoolean(31744, "enable_eoy_otd_new_style", true, false)
    }

    fun isUiPreviewJumpEdit(type: Int): Boolean {
        if (type!=2) {
            return false
        }
        val settings = SettingsProvider.getPrimaryProvider()
        return settings.getBoolean(31744, "enable_eoy_ui_preview_jump_edit", true, false)
    }
}
