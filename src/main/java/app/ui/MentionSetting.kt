/*
 * Builds the mention radio option on PrivacyRadioOption, reporting page enter and resume through
 * MentionReporter and logging each permission change. Only option value 4 gets a decorated
 * subtitle and hint, built by getDispatcher from the matching choice in mentionConfig. Other
 * values keep the texts they were given.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class MentionSetting(pageParams: PageParams, val mentionConfig: LocationSheetArgs) : PrivacyRadioOption(pageParams, mentionConfig) {
    override fun onStart() {
        super.onStart()
        MentionReporter.reportEnter("mention", null)
    }

    override fun onResume() {
        super.onResume()
        MentionReporter.reportResume("mention")
    }

    override fun decorateSubtitle(context: Context, subtitle: CharSequence, optionValue: Int): CharSequence = when (optionValue) {
        4 -> {
            // Takes the first choice whose value is 4. If there is no match, or getDispatcher
            // returns null, the given subtitle is kept.
            val labelItem = mentionConfig.choices.firstOrNull { item -> item.choiceValue == optionValue }
            labelItem?.let { item ->
                getDispatcher(context, R.string.f9x, isOptionShown(item), "mention")
            } ?: subtitle
        }

        else -> subtitle
    }

    override fun decorateHint(context: Context, hint: CharSequence, optionValue: Int): CharSequence = when (optionValue) {
        4 -> {
            val labelItem = mentionConfig.choices.firstOrNull { item -> item.choiceValue == optionValue }
            labelItem?.let { item ->
                val dispatch = getDispatcher(context, R.string.f_0, isOptionShown(item), "mention")
                dispatch ?: hint
            } ?: hint
        }

        else -> hint
    }

    override fun onPermissionChanged(fromValue: Int, toValue: Int, response: BaseResponse) {
        PaasEventTrackProxy.onEventV3(
            "change_mention_permission",
            EventParams2().apply {
                put("enter_from", "privacy_and_safety_settings")
                // Both statuses are mapped through ContentPermissionMapper. muf_cnt is filled from
                // getMinAge(), or 0 when the service is missing.
                put("from_status", ContentPermissionMapper.getPermissionValue(fromValue))
                put("to_status", ContentPermissionMapper.getPermissionValue(toValue))
                putInt(
                    pluggableSpi(IPrivacySettingsDepService::class.java)?.getMinAge() ?: 0,
                    "muf_cnt",
                )
            }.data,
        )
    }
}
