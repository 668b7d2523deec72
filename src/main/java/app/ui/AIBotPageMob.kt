/*
 * Builds event-tracking parameters for the AI bot page from the fragment's enter params, read
 * fresh on each call. On a shot event it flags a stay-event change in the fragment's state.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.aibot.TakoAIBotFragment

/**
 * [AIBot 页面参数]
 *
 * 详见 [com.ss.android.ugc.aweme.tako.otherpage.aibot.TakoAIBotFragment]
 */
class AIBotPageMob(
    val fragment: TakoAIBotFragment
) : BaseMobParams() {

    /**
     * Each value falls back to an empty string when enterParams or its field is null, so all five
     * keys are always present.
     */
    override fun mobExtraParams(): Map<String, String> {
        return mapOf(
            "enter_from" to (fragment.enterParams?.enterFrom ?: ""),
            "enter_method" to (fragment.enterParams?.enterMethod ?: ""),
            "process_id" to (fragment.enterParams?.processId ?: ""),
            "sub_process_id" to (fragment.enterParams?.subProcessId ?: ""),
            // botId 为空时上报 "null"
            "bot_id" to fragment.enterParams?.botInfo?.botId.toString()
        )
    }

    override fun onShot(event: String?): Boolean {
        fragment.activity?.let {
            fragment.stateHolder().setState { copy(stayEventChanged = true) }
        }
        // Returns false whether or not the fragment has an activity.
        return false
    }
}
