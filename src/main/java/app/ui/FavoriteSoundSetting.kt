/*
 * Builds the favorite-sound setting: it logs each switch change with its source and target state,
 * and after result code 1 it shows a toast unless the page was opened from the privacy-and-safety
 * settings.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R

class FavoriteSoundSetting(pageParams: PageParams, config: ItemConfig) : PrivacySettingsBase(pageParams, config) {
    /**
     * Read once at construction; missing extras or a missing key default to the privacy-and-safety
     * source.
     */
    val enterFrom = pageParams.pageExtras?.getString("enter_from")
        ?: "privacy_and_safety_settings"

    override fun onSwitchClick(newValue: Int, view: View) {
        PaasEventTrackProxy.onEventV3(
            "change_favorite_sound_status",
            EventParams2().apply {
                put("enter_from", enterFrom)
                // Only a value of 1 is reported as "on"; every other value counts as "off".
                put("to_status", if (newValue == 1) "on" else "off")
            }.data,
        )
        super.onSwitchClick(newValue, view)
    }

    override fun onSwitchResult(newValue: Int, resultCode: Int, response: BaseResponse) {
        if (resultCode == 1 && enterFrom != "privacy_and_safety_settings") {
            TpscPrivacyHelper.showToast(pageParams, pageParams.context.getString(R.string.emb))
        }
    }
}
