/*
 * Builds one comma-separated list of push-setting keys and passes it to a single batch call.
 * "im_push" is always first, "im_push_select" follows only when stored settings contain that item
 * with status 1, "im_push_preview_v2" is always added, and "dm_streaks_push" is added only when
 * the streak variant is on.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.CommonChatNoticeViewModel

internal fun CommonChatNoticeViewModel.CommonChatNoticeDmPushSettingsJob() {
    val pushSettingList = if (BaseUpdatePushSettingsService.hasSettings()) {
        val pushSettingModelList =
            BaseUpdatePushSettingsService.getSettings()?.extraPushSettings
        // The list may be null, so `any` yields null, and the `== true` check below treats that
        // the same as no match.
        val containPushSelectList =
            pushSettingModelList?.any { it.itemId == "im_push_select" && it.status == 1 }
        if (containPushSelectList == true) {
            "im_push,im_push_select"
        } else {
            "im_push"
        }
    } else {
        "im_push"
    }
    // Example: with the variant on and the select item present, this gives
    // "im_push,im_push_select,im_push_preview_v2,dm_streaks_push".
    val settingItems = if (StreakPushRemindHelper.isVariantEnabled()) {
        arrayOf(
            pushSettingList,
            "im_push_preview_v2",
            "dm_streaks_push"
        ).joinToString(",")
    } else {
        arrayOf(
            pushSettingList,
            "im_push_preview_v2"
        ).joinToString(",")
    }
    DmSettingsHost.batchSetPushSettingItems(
        settingItems,
        1,
        true,
        null,
        null
    )
}
