/*
 * Removes one entry from the streak local extras, inside a trace section. Its key is the setting
 * string read under an ID resolved from the streak data.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper

@Suppress("unused")
class RemoveRemindInlineMsgSuspend(private val streakData: StreakData) {
    suspend operator fun invoke() {
        TraceSection.begin("StreakInlineMsgInsertHelper@52a0.removeRemindInlineMsg$1")
        val settingKey = StreakIdResolver.resolve(streakData)
        val oldValue = ImSettingsHelper.getSettingString(settingKey)
        StreakLocalExtHelper.updateLocalExt { localExt -> localExt.remove(oldValue) }
        TraceSection.end("StreakInlineMsgInsertHelper@52a0.removeRemindInlineMsg$1")
    }
}
