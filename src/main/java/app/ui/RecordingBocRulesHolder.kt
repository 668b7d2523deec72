/*
 * Lazily reads the BOC rules model from the settings service, using a default built from 0 and
 * null when none is available.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.recording.settings.RecordingBOCRulesModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object RecordingBocRulesHolder {
    val defaultRules = RecordingBOCRulesModel(0, null)

    val lazyRules = LazyFactory2.create {
        val settingsService = pluggableSpi(ISettingsService::class.java)

        settingsService?.get(RecordingBOCRulesModel::class.java) ?: defaultRules
    }

}
