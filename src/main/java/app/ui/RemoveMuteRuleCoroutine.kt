/*
 * Deletes one mute rule, chosen by its index in the adapter's rules list, through the MuteRuleApi
 * service for the sheet's user and room. Afterwards the sheet reloads its rules.
 */
package app.ui

import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesFragmentSheet
import com.bytedance.android.livesdk.function.MuteRuleApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * Suspend body that deletes the mute rule at [position] and reloads the list.
 */
private class RemoveMuteRuleCoroutine(
    private val sheet: LiveMuteRulesFragmentSheet,
    private val adapter: MuteRuleAdapter,
    private val position: Int
) {

    suspend operator fun invoke(): Unit {
        TraceLogger.begin("LiveMuteRulesFragmentSheet\$MuteRuleAdapter@f720.removeItemAt\$1")
        try {
            // position must be a valid index into adapter.rules. An out-of-range index throws
            // inside the try and is handled the same way as a failed delete.
            val live = ServiceLocator12.getInstance()
                .javaClass
                .let { ServiceLocator12.getService(MuteRuleApi::class.java) }
            (live as MuteRuleApi).deleteMuteRule(
                sheet.userIdLazy.value.toLong(),
                sheet.roomIdLazy.value.toLong(),
                adapter.rules[position].id
            )
        } catch (exception: Exception) {
            // A failure shows only an error toast and is not rethrown, so execution continues past
            // the catch.
            sheet.javaClass.let {
                ToastUtils.showToast(R.string.lc4)
            }
        }
        // The rules are reloaded whether or not the delete succeeded.
        sheet.loadMuteRules(true)
        TraceLogger.end("LiveMuteRulesFragmentSheet\$MuteRuleAdapter@f720.removeItemAt\$1")
        Unit
    }
}
