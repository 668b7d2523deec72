/*
 * Keeps a per-user on/off flag for manual content checking in a Keva repo that is opened lazily.
 * Reads default to false. A write is skipped when today's usage count is three or more, or when no
 * value is given.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object ContentCheckManager {
    fun getManualContentCheckStatus(userId: String): Boolean {
        // The key is the user id plus a fixed suffix; for example, user 42 reads
        // "42_content_check_mvp_status".
        val value: Boolean = kevaLazy.value!!.getBoolean(userId + "_content_check_mvp_status", false)
        ToolsLog.info(
            LogTags3.contentCheck,
            " getManualContentCheckStatus userId:$userId ,result :$value"
        )
        return value
    }

    fun storeManualContentCheckStatus(
        editModel: VideoPublishEditModel?,
        value: Boolean?,
        userId: String
    ) {
        val usageCountToday = editModel?.creativeModel?.privacySettingModel?.contentCheckInfo?.usageCountToday
        // A null count, from a missing model or missing info, does not block the write.
        if (usageCountToday != null && usageCountToday >= 3) {
            return
        }
        if (value != null) {
            kevaLazy.value!!.storeBoolean(userId + "_content_check_mvp_status", value)
            ToolsLog.info(LogTags3.contentCheck, "storeManualContentCheckStatus :$value")
        }
    }

    val kevaLazy: Lazy2<Keva> = LazyFactory2.create { KevaFactory.getInstance().repo("AutoPublishSetting") }
}
